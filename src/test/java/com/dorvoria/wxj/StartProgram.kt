/*
 * Boots the app under Robolectric against a local backend to show its first screen. Class-level
 * setup starts the server and publishes its URL in a system property before any activity exists.
 * The test then starts MainActivity, agrees on any privacy popup, waits until the visible text
 * stops changing, prints it, and draws the decor view into a PNG. NATIVE graphics mode and the
 * fixed qualifiers give real rendering at a set screen size.
 */
package com.dorvoria.wxj

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvoria.backend.BackendServer
import com.dorvoria.wxj.activity.MainActivity
import com.dorvoria.wxj.pop.PolicyPop
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README; not a test): the backend stand-in, then App and MainActivity under
 * Robolectric with wxj.api.host pointing at it. Prints the first screen's texts and saves
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartProgram {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            val server = BackendServer().start()
            // The property has to be in place before MainActivity is built, which @BeforeClass
            // guarantees.
            System.setProperty("wxj.api.host", server.url)
            println("Backend stand-in: ${server.url}")
        }
    }

    /**
     * Collects the trimmed, non-empty text of every TextView actually on screen, depth first in
     * child order; hidden or clipped-away views and their subtrees contribute nothing.
     */
    private fun texts(v: View): List<String> = when {
        // getGlobalVisibleRect returns false when no part of the view is visible on screen.
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until the screen's texts stop changing (at most ~10 s). */
    private fun settle(root: View): List<String> {
        var last = emptyList<String>()
        var same = 0
        // Up to 200 rounds, each 50 ms of looper time plus 20 ms of real time, which is roughly
        // where the ~10 s limit comes from.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep gives work on other threads, such as network calls, time to post back
            // to the main looper.
            Thread.sleep(20)
            val now = texts(root)
            same = if (now == last) same + 1 else 0
            last = now
            // Twenty unchanged rounds in a row, about 1 s of looper time, count as settled.
            if (same == 20) return now
        }
        // If the texts never settle, the last ones seen are returned after all 200 rounds.
        return last
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Privacy popups sit as children of the content view; agreeing first keeps them out of the
        // printed texts and the screenshot.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<PolicyPop>().forEach {
            println("First start: the privacy policy popup (${it.tvAgree.text} / ${it.tvDisagree.text}); agreeing.")
            it.tvAgree.performClick()
        }
        println("The first screen shows:")
        settle(root).forEach { println("  $it") }
        // The bitmap takes the decor view's size, which for 360x720 dp at xhdpi is 720x1440
        // pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative, so the file lands in target under the working directory, and that
        // folder must already exist for the write to succeed.
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
