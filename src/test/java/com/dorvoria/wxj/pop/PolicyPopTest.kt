/*
 * Shows PolicyPop in a bare ComponentActivity with outside touches and back presses disabled, and
 * its listener records each answer. The test checks the consent text's two links, that the privacy
 * link opens its page in CommonWebActivity, and that the close icon counts as disagreeing and
 * removes the popup.
 */
package com.dorvoria.wxj.pop

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.dorvoria.wxj.R
import com.dorvoria.wxj.activity.CommonWebActivity
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The privacy popup shown on first start. */
@RunWith(RobolectricTestRunner::class)
class PolicyPopTest {

    private lateinit var activity: ComponentActivity
    private lateinit var pop: PolicyPop
    private val answers = mutableListOf<String>()

    @Before
    fun open() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        pop = PolicyPop(activity)
        // The listener only appends to answers, so the test sees which callbacks fired and in what
        // order.
        pop.onPolicyPopListener = object : PolicyPop.OnPolicyPopListener {
            override fun agreeClick() { answers += "agree" }
            override fun disagreeClick() { answers += "disagree" }
        }
        XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(pop).show()
    }

    @Test
    fun showsBothLinksThePrivacyLinkOpensItsPageAndCloseDisagrees() {
        assertTrue(pop.isShow && pop.isAttachedToWindow)
        val text = pop.tvContent.text as Spanned
        // Each clickable span is paired with the text it covers, so a link can be picked by its
        // phrase.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to it }
        assertEquals(listOf("《微享集用户协议》", "《微享集隐私政策》"), links.map { it.first })
        assertTrue(text.endsWith("感谢您的理解与支持！"))

        links[1].second.onClick(pop.tvContent)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, started.component?.className)
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, started).setup().get()
        // The WebView is fl_content's first child, and its shadow keeps the last URL it was asked
        // to load.
        val webView = web.findViewById<ViewGroup>(R.id.fl_content).getChildAt(0) as WebView
        assertEquals("https://docs.example/privacy-policy.html", shadowOf(webView).lastLoadedUrl)

        // performClick returns true because the icon has a click listener; closing reports
        // disagree, not agree.
        assertTrue(pop.ivClose.performClick())
        assertEquals(listOf("disagree"), answers)
        // Dismissal is checked right after the click, with no looper idle in between.
        assertFalse(pop.isShow || pop.isAttachedToWindow)
    }
}
