/*
 * Joins a TabLayout to a ViewPager2. The two public overloads take their FragmentManager and
 * Lifecycle either from a fragment (its child manager and view lifecycle) or from an activity,
 * pack the six style values into a TabStyle and hand everything to the private bind. bind installs
 * a page adapter over the given fragments, lets TabLayoutMediator build one centred TextView tab
 * per page, styles the tab selected at that moment, and from then on keeps tab styles and the
 * onSelect callback in step with selection. titles needs at least as many entries as fragments,
 * since tabs index titles by page position.
 */
package com.dorvoria.wxj.extend

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Uses the fragment's view lifecycle, so it can only be called once the fragment's view exists,
 * for example from onViewCreated.
 */
fun TabLayout.bindWithViewPager2(
    fragment: Fragment, vp: ViewPager2, titles: List<String>, fragments: List<Fragment>,
    selTypeface: Typeface, normTypeface: Typeface, selSize: Float, normSize: Float,
    selColor: Int, normColor: Int, onSelect: ((index: Int, title: String) -> Unit)? = null
) = bind(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle, vp, titles, fragments,
    TabStyle(selTypeface, normTypeface, selSize, normSize, selColor, normColor), onSelect)

/**
 * The activity variant uses the activity's own fragment manager and lifecycle.
 */
fun TabLayout.bindWithViewPager2(
    activity: FragmentActivity, vp: ViewPager2, titles: List<String>, fragments: List<Fragment>,
    selTypeface: Typeface, normTypeface: Typeface, selSize: Float, normSize: Float,
    selColor: Int, normColor: Int, onSelect: ((index: Int, title: String) -> Unit)? = null
) = bind(activity.supportFragmentManager, activity.lifecycle, vp, titles, fragments,
    TabStyle(selTypeface, normTypeface, selSize, normSize, selColor, normColor), onSelect)

/**
 * Holds both looks of a tab; sizes here are pixels, unlike setupCustomTabs in MineExt, which sets
 * sp.
 */
private class TabStyle(
    val selTypeface: Typeface, val normTypeface: Typeface, val selSize: Float, val normSize: Float,
    val selColor: Int, val normColor: Int
) {
    // A null tab, or one whose custom view is not a TextView, is left unchanged.
    fun apply(tab: TabLayout.Tab?, selected: Boolean) = (tab?.customView as? TextView)?.run {
        typeface = if (selected) selTypeface else normTypeface
        // With COMPLEX_UNIT_PX a selSize of 48f gives 48-pixel text whatever the screen density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, if (selected) selSize else normSize)
        setTextColor(if (selected) selColor else normColor)
    }
}

/** One page per fragment, one tab per title; the selected tab takes the selected style. */
private fun TabLayout.bind(
    fm: FragmentManager, lifecycle: Lifecycle, vp: ViewPager2, titles: List<String>,
    fragments: List<Fragment>, style: TabStyle, onSelect: ((Int, String) -> Unit)?
) {
    // Pages are the given fragment instances; createFragment returns them by position instead of
    // building new ones.
    vp.adapter = object : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }
    // The mediator creates one tab per page and calls this block for each; a titles list shorter
    // than fragments makes titles[position] throw.
    TabLayoutMediator(this, vp) { tab, position ->
        tab.customView = TextView(context).apply { text = titles[position]; gravity = Gravity.CENTER }
    }.attach()
    // attach() has already created the tabs and selected one before the listener below exists, so
    // the current selection is styled here by hand.
    for (i in 0 until tabCount) style.apply(getTabAt(i), i == selectedTabPosition)
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            style.apply(tab, true)
            // Runs for taps and swipes alike, because the mediator moves the tab selection when
            // the page changes.
            onSelect?.invoke(tab.position, titles[tab.position])
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            style.apply(tab, false)
        }

        // Reselecting the current tab does not call onSelect.
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}
