package com.dorvoria.wxj.activity

import android.app.Activity
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.bean.UserInfoBean
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/**
 * Logs in with the carrier's one-click token: the server's answer (the user and its token) goes
 * into UserInfo and the screens are told. The two screens the flow started from need nothing here.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun CoroutineScope.loginWithToken(
    currentActivity: Activity,
    mainActivity: MainActivity,
    token: String,
    accessCode: String
) = loggedIn(Post<UserInfoBean>(Api.ONE_CLICK_LOGIN) { json("token" to token, "accessCode" to accessCode) }.await())

