// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.scope

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The scope of network work; the [View] form is cancelled when the view leaves its window. */
open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {

    constructor(view: View, dispatcher: CoroutineDispatcher = Dispatchers.Main) :
        this(null, Lifecycle.Event.ON_DESTROY, dispatcher) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = cancel()
        })
    }

    override fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        super.launch(block)
        return this
    }
}
