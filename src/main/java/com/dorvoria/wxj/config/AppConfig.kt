package com.dorvoria.wxj.config

import com.garsatix.lib_common.base.Pref

/** App settings kept across starts. */
object AppConfig {
    /** "date-new-old" of the last contribution popup shown on Mine. */
    var LAST_YESTERDAY_MY_CONTRIBUTION_VALUE_SHOW_NEW_POPUP_DATE: String? by Pref("app_config", null)
}
