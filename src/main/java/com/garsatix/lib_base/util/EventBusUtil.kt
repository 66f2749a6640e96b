/*
 * Wraps the default EventBus so callers register, unregister and post EventMessage objects through
 * one object instead of reaching the bus themselves.
 */
package com.garsatix.lib_base.util

import com.garsatix.lib_base.bean.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 * 事件总线工具（EventBus）
 */
object EventBusUtil {

    fun register(subscriber: Any) {
        // The isRegistered check makes repeated register calls harmless, since EventBus throws
        // when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun sendEvent(event: EventMessage) {
        EventBus.getDefault().post(event)
    }
}
