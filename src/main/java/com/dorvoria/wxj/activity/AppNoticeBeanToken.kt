/*
 * Type token that captures AppNoticeBean for the converter's generic lookup.
 */
package com.dorvoria.wxj.activity

import com.drake.net.reflect.TypeToken
import com.dorvoria.wxj.bean.AppNoticeBean

class AppNoticeBeanToken: TypeToken<AppNoticeBean>()
