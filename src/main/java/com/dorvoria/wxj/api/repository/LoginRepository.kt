/*
 * Each update is a POST started on an IO scope. saved wraps it in a second async that awaits the
 * reply and hands the user to loggedIn, so callers get the result only after it is stored. A
 * failed POST skips loggedIn. The SupervisorJob keeps one failure from cancelling the scope's
 * other requests.
 */
package com.dorvoria.wxj.api.repository

import com.dorvoria.wxj.activity.loggedIn
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.bean.UserInfoBean
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** User requests whose answer (the user) is saved and told as a login is; failures come out of await. */
object LoginRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun updateUserInfo(gender: Int, userHead: String? = null, userName: String): Deferred<UserInfoBean> =
        saved(scope.Post(Api.UPDATE_USER_INFO) { json("gender" to gender, "userHead" to userHead, "userName" to userName) })

    /** Binds the user to the superior whose invite code is [code]. */
    fun getInvitationCode(code: String): Deferred<UserInfoBean> =
        saved(scope.Post(Api.SET_INVITATION_CODE) { json("inviteCode" to code) })

    private fun saved(answer: Deferred<UserInfoBean>) = scope.async { answer.await().also(::loggedIn) }
}
