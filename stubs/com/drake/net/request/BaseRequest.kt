// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.io.File
import java.lang.reflect.Type
import kotlin.reflect.KType
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

enum class Method { GET, POST }

/** Stores the type to convert to on the OkHttp request, where the converter reads it. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

abstract class BaseRequest {
    open var method = Method.GET
    val okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter
    var group: Any? = null
        private set
    private var url = ""
    private var downloadDir: String? = null
    private var downloadFileName: String? = null

    /** A path is appended to [NetConfig.host]; a full URL is taken as it is. */
    fun setPath(path: String?) {
        val p = path.orEmpty()
        url = if (p.startsWith("http://") || p.startsWith("https://")) p else NetConfig.host.trimEnd('/') + p
    }

    // The group is only stored here and nothing cancels by it. In Net, requests that share a group
    // can be cancelled together through Net.cancelGroup.
    fun setGroup(id: Any?) {
        group = id
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    fun setDownloadDir(dir: String) {
        downloadDir = dir
    }

    fun setDownloadFileName(name: String) {
        downloadFileName = name
    }

    protected open fun httpUrl(): HttpUrl = url.toHttpUrl()

    protected open fun body(): RequestBody? = null

    open fun buildRequest(): Request = okHttpRequest.url(httpUrl()).method(method.name, body()).build()

    /** Sends the request (blocking) and converts the answer; a File [type] downloads the body. */
    @PublishedApi
    internal fun execute(kType: KType, type: Type): Any? {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(kType)
        val response = okHttpClient.newCall(buildRequest()).execute()
        try {
            return if (type == File::class.java) download(response) else converter.onConvert<Any>(type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

    private fun download(response: Response): File = response.use {
        if (!it.isSuccessful) throw NetException(it.request, "下载失败 (${it.code})")
        val name = downloadFileName ?: it.request.url.pathSegments.last()
        val file = File(downloadDir ?: throw NetException(it.request, "未设置下载目录"), name)
        file.parentFile?.mkdirs()
        file.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
        file
    }
}
