// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.exception.NetException
import android.widget.Toast
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch as launchJob

/**
 * A scope that runs one block and is cancelled when [lifecycleOwner] reaches [lifeEvent].
 * Errors go to [catch] if one is set, else to [onError] (a toast of the message); [finally] and
 * [onFinally] run last with the error, or null after a success. Subclasses hook [start],
 * [handleError], [onError] and [onFinally].
 */
open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    private var catch: (AndroidScope.(Throwable) -> Unit)? = null
    private var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> handleError(e) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    /** Runs [block]; [start] runs at once, on the caller's thread. */
    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        start()
        launchJob(block = block).invokeOnCompletion { onFinally(it) }
        return this
    }

    protected open fun start() {}

    protected open fun handleError(e: Throwable) {
        catch?.invoke(this, e) ?: onError(e)
    }

    /** Default error handling: a toast of the message. */
    open fun onError(e: Throwable) {
        val msg = when {
            e is NetException -> e.message
            e is IOException -> "网络连接异常"
            else -> e.message
        } ?: e.toString()
        ThreadUtils.runOnUiThread { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
    }

    /** [e] is null after a success, a [CancellationException] after a cancel. */
    protected open fun onFinally(e: Throwable?) {
        finally?.invoke(this, e)
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit = {}): AndroidScope {
        catch = block
        return this
    }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        finally = block
        return this
    }

    fun cancel(cause: CancellationException? = null) = coroutineContext.cancel(cause)
}
