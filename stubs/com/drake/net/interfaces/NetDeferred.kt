// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.interfaces

import kotlinx.coroutines.Deferred

/** Wraps a request's Deferred; await rethrows its failure in the awaiting coroutine. */
class NetDeferred<M>(private val deferred: Deferred<M>) {
    suspend fun await(): M = deferred.await()
}
