/*
 * Subclassing captures TaskSigningInfoBean so its type survives erasure at runtime.
 */
package com.dorvoria.wxj.fragment

import com.drake.net.reflect.TypeToken
import com.dorvoria.wxj.bean.TaskSigningInfoBean

class TaskSigningInfoTypeToken: TypeToken<TaskSigningInfoBean>() {
}
