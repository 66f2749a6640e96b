// Stand-in for the drake Net library's ViewModel scope (declared in androidx.lifecycle there too).
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A scope cancelled when this ViewModel is cleared. */
fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val scope = NetCoroutineScope(dispatcher = dispatcher)
    addCloseable { scope.cancel() }
    return scope.launch(block)
}
