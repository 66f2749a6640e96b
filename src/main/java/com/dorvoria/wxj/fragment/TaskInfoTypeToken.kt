/*
 * Captures TaskInfoBean as a runtime Type for getTaskInfo's converter call.
 */
package com.dorvoria.wxj.fragment

import com.drake.net.reflect.TypeToken
import com.dorvoria.wxj.bean.TaskInfoBean

class TaskInfoTypeToken : TypeToken<TaskInfoBean>()
