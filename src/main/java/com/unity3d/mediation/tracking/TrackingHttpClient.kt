/*
 * Posts protobuf bytes over HTTP with OkHttp, either blocking or asynchronously. Both paths build
 * a POST whose body uses the application/protobuf media type. post returns the result directly, or
 * null for an empty url. postAsync reports through the given EventCallback, directly for an empty
 * or rejected url and otherwise through a ResponseCallback wrapping it.
 */
package com.unity3d.mediation.tracking

import com.unity3d.mediation.logger.Logger
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.load.kotlin.p
import kotlin.reflect.jvm.internal.impl.load.kotlin.w
import okhttp3.d0
import okhttp3.h0
import okhttp3.i0
import okhttp3.k0
import okhttp3.l0
import okhttp3.n0
import okhttp3.q0

class TrackingHttpClient {
    private val client: i0 = i0(h0().apply { f = true })
    fun post(binary: ByteArray, url: String): q0? {
        // An empty url sends nothing and returns null, so callers must handle a null result.
        if (url.isEmpty()) {
            Logger.severe("Diagnostic url is null or missing for sending request.")
            return null
        }
        val mediaTypePb: d0 = w.k("application/protobuf; charset=utf-8")
        val requestBody: n0 = p.k(binary, mediaTypePb, 0, binary.size)
        val requestPost: l0 = k0().apply {
            g(url)
            d("POST", requestBody)
        }.a()
        // Blocking request with a 10 second timeout
        val clientBuilder: h0 = client.b()
        clientBuilder.b(10000L, TimeUnit.MILLISECONDS)
        // A separate client is built for this call, so the timeout set here applies only to
        // blocking posts.
        val clientTimeOut = i0(clientBuilder)
        return clientTimeOut.c(requestPost).e()
    }

    fun postAsync(binary: ByteArray, url: String, callback: EventCallback) {
        // An empty url fails at once through the callback with an IllegalArgumentException, and no
        // request is made.
        if (url.isEmpty() || url == "") {
            Logger.warning("Url is missing in HttpClient.")
            callback.onError(IllegalArgumentException("Url is missing in HttpClient."))
            return
        }
        val mediaTypePb: d0 = w.k("application/protobuf; charset=utf-8")
        val requestBody: n0 = p.k(binary, mediaTypePb, 0, binary.size)
        // Covers building and enqueuing the request. An IllegalArgumentException from either step,
        // which the log reads as an invalid url, goes to the callback instead of the caller.
        try {
            val requestPost: l0 = k0().apply {
                g(url)
                d("POST", requestBody)
            }.a()
            client.c(requestPost).d(ResponseCallback(callback))
        } catch (e: IllegalArgumentException) {
            callback.onError(e)
            Logger.info("Url is invalid for sending event. $e")
        }
    }
}
