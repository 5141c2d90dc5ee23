/*
 * Sends JSON POST requests asynchronously through an OkHttp client that each instance builds on
 * its first call. The caller's Callback receives the response or the failure on an OkHttp worker
 * thread.
 */
package com.norribex.cemhealth.tools

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class HttpRequestClient {

    private val clientLazy: Lazy<OkHttpClient> = lazy {buildClient()}

    private fun buildClient():OkHttpClient{
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        // The whole call is cut off at 80 seconds, even though each phase alone may take up to 60.
        builder.callTimeout(80, TimeUnit.SECONDS)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.addInterceptor(logging)
        return builder.build()
    }

    private val client: OkHttpClient
        get() = clientLazy.value

    fun postAsync(url: String, requestBody: RequestBody, responseCallback: Callback) {
        val request: Request = Request.Builder()
            .addHeader("Content-Type", "application/json")
            .url(url)
            .post(requestBody)
            .build()
        client.newCall(request).enqueue(responseCallback)
    }
}
