// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net

import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** Runs [block] on the IO dispatcher under a supervisor of this scope's job, ended with it. */
@PublishedApi
internal fun <M> CoroutineScope.netAsync(block: suspend CoroutineScope.() -> M): Deferred<M> {
    val job = SupervisorJob(coroutineContext[Job])
    return async(Dispatchers.IO + job, block = block).also { it.invokeOnCompletion { job.complete() } }
}

/**
 * Sends a GET on the IO dispatcher. The request is cancelled with this scope, but its failure
 * reaches the caller only through await. Get<File> downloads (setDownloadDir/setDownloadFileName).
 */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = netAsync {
    val request = UrlRequest()
    request.setPath(path)
    request.tag(tag)
    block?.invoke(request)
    request.execute(typeOf<M>(), typeTokenOf<M>()) as M
}

/** Sends a POST (a JSON or form body) like [Get]. */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = netAsync {
    val request = BodyRequest()
    request.setPath(path)
    request.tag(tag)
    block?.invoke(request)
    request.execute(typeOf<M>(), typeTokenOf<M>()) as M
}
