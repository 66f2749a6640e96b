/*
 * Keeps the logged-in user's token and profile fields in the "user_info" preferences file via
 * Pref. Login state is judged from the token alone, and logging out wipes the whole file.
 */
package com.garsatix.lib_common.config

import com.garsatix.lib_common.base.Pref
import com.blankj.utilcode.util.Utils

/** The logged-in user, kept in SharedPreferences across restarts; a token means logged in. */
object UserInfo {
    private const val FILE = "user_info"

    var token: String? by Pref(FILE, null)
    var userId: Long by Pref(FILE, 0L)
    var userGrade: Int by Pref(FILE, 0)
    var userLevel: Int by Pref(FILE, 0)
    var userHead: String? by Pref(FILE, null)
    var userName: String? by Pref(FILE, null)
    var userInviteCode: String by Pref(FILE, "")
    var userPhone: String? by Pref(FILE, null)
    var userTbSign: String? by Pref(FILE, null)

    /**
     * An empty token counts as logged out, just like null.
     */
    fun isLoginAndValid(): Boolean = !token.isNullOrEmpty()

    fun exitLogin() {
        // Clearing the file resets every field to its Pref default; for example, userId goes back
        // to 0 and token to null.
        Utils.getApp().getSharedPreferences(FILE, 0).edit().clear().apply()
    }
}
