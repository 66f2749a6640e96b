/*
 * Holds small app-wide flags and values as delegated properties. Each one reads and writes the
 * "mmkv_base" preferences file through Pref, under its own property name, so every access goes
 * straight to storage.
 */
package com.garsatix.lib_common.base

/** Small app settings (kept in SharedPreferences; MMKV's native library does not load here). */
object MMkvBase {
    private const val FILE = "mmkv_base"

    /** The Home guide has not been dismissed yet. */
    var homeFirst: Boolean by Pref(FILE, true)
    /**
     * These private flags are reached only through the is/set functions below. Their stored keys
     * are the property names, so renaming one loses the values already saved.
     */
    private var myFirstFlag: Boolean by Pref(FILE, true)
    private var showTipsFlag: Boolean by Pref(FILE, true)

    /** Date (yyyy-MM-dd) of the last daily APK check. */
    var lastAppInfoDate: String? by Pref(FILE, null)

    /** When the analytics event last went out, in seconds. */
    var eventTime: Long by Pref(FILE, 0L)

    /** The user agreed to the privacy policy (PolicyPop, first start). */
    var policyAgreed: Boolean by Pref(FILE, false)

    fun isHomeFirst(): Boolean = homeFirst

    fun isMyFirst(): Boolean = myFirstFlag

    fun setMyFirst(first: Boolean) {
        myFirstFlag = first
    }

    fun isShowNewcomerTrainingTips(): Boolean = showTipsFlag
}
