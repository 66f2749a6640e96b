/*
 * Builds full addresses for agreement, help, invitation, tutorial and subsidy pages by joining one
 * base address with each page path at compile time.
 */
package com.dorvoria.wxj.api

// 所有网页前缀 api 常量类
object WebApi {
    /**
     * Private, so only the joined pages are exposed.
     */
    private const val BASE_URL = "https://oss.example"

    // 用户协议
    const val USER_AGREEMENT = "$BASE_URL/wxj-app-yhxy.html"

    // 隐私协议
    const val PRIVACY_AGREEMENT = "$BASE_URL/wxj-app-ysxy.html"

    // 帮助中心
    const val HELP_CENTER = "$BASE_URL/help.html"

    // 邀请好友规则
    const val INVITE_FRIEND_RULES = "$BASE_URL/invite.html"

    // 项目介绍和教程
    const val INTRODUCTION_TUTORIAL = "$BASE_URL/introductionTutorial.html"

    // 领取补贴
    const val RECEIVE_SUBSIDIES = "$BASE_URL/h5/webviewCollection/index.html#/pages/updateList/updateList"
}
