/*
 * The unit PopupManager queues: name for de-duplication, priority for order, show to display.
 */
package com.dorvoria.wxj.utils.pop.task

/** A popup waiting its turn in PopupManager; [show] must call onDismiss once it is gone. */
abstract class PopupTask(val name: String, val priority: Int) {
    abstract fun show(onDismiss: () -> Unit)
}
