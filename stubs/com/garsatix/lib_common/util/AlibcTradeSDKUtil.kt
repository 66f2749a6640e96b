// Stand-in for the Taobao authorisation SDK (Alibc, not rebuilt) behind AlibcTradeSDKUtil: the
// user grants at once and the callback gets a fresh access token.
package com.garsatix.lib_common.util

import android.app.Activity
import java.util.UUID

object AlibcTradeSDKUtil {
    fun loginAuth(activity: Activity, callback: (accessToken: String, Any?) -> Unit) {
        activity.runOnUiThread { callback("tb-" + UUID.randomUUID(), null) }
    }
}
