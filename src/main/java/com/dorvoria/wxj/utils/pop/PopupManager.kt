/*
 * A process-wide popup queue kept in two fields, the waiting tasks and the one on screen; every
 * add tries to show the next task, and every dismiss of the current one does too.
 */
package com.dorvoria.wxj.utils.pop

import com.dorvoria.wxj.utils.pop.task.PopupTask

/**
 * Shows one popup at a time: the waiting task with the highest priority goes next when the
 * current one is dismissed. A task whose name is already showing or waiting is dropped.
 */
object PopupManager {
    private val waiting = mutableListOf<PopupTask>()
    private var current: PopupTask? = null

    fun addPopup(task: PopupTask) {
        // A duplicate name is dropped silently, even when its priority is higher.
        if (current?.name == task.name || waiting.any { it.name == task.name }) return
        waiting += task
        showNext()
    }

    private fun showNext() {
        if (current != null) return
        // maxByOrNull keeps the first of equal maxima, so among tasks of one priority the earliest
        // added goes first.
        val task = waiting.maxByOrNull { it.priority } ?: return
        waiting -= task
        current = task
        task.show {
            // The identity check ignores a late or repeated dismiss from a task that is no longer
            // current.
            if (current === task) {
                current = null
                showNext()
            }
        }
    }
}
