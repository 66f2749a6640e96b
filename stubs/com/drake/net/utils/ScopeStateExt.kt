// Stand-in for the drake Net library's scopes on BRV's PageRefreshLayout and StateLayout
// (com.drake.net.utils): only the members this app calls.
package com.drake.net.utils

import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.NetCoroutineScope
import com.drake.statelayout.StateLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Runs [block] for the page's refresh or load-more: ends it when the block ends (a failure shows
 * it failed); cancelled when the layout leaves its window.
 */
fun PageRefreshLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = PageScope(this, dispatcher).launch(block)

/**
 * Runs [block] to load the state layout's content: the loading view until it ends, then the
 * content, or the error view after a failure; cancelled when the layout leaves its window.
 */
fun StateLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = StateScope(this, dispatcher).launch(block)

private class PageScope(private val page: PageRefreshLayout, dispatcher: CoroutineDispatcher) :
    NetCoroutineScope(page, dispatcher) {
    override fun onFinally(e: Throwable?) {
        if (e !is CancellationException) page.finish(e == null)
        super.onFinally(e)
    }
}

private class StateScope(private val state: StateLayout, dispatcher: CoroutineDispatcher) :
    NetCoroutineScope(state, dispatcher) {
    override fun start() {
        if (!state.loaded) state.showLoading(refresh = false)
    }

    override fun onFinally(e: Throwable?) {
        when (e) {
            null -> state.showContent()
            !is CancellationException -> state.showError()
        }
        super.onFinally(e)
    }
}
