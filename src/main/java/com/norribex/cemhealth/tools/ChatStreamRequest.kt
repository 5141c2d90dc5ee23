/*
 * Streams a chat answer from a server-sent-events endpoint as a Kotlin Flow. sendMessage wraps the
 * user text in a one-message JSON body and passes it, with the shared client, to streamResponse.
 * streamResponse opens the event source inside a callbackFlow, and the listener turns each event
 * into an SseEvent tagged with the caller's messageId. Chunks arrive as ANSWERING; a clean close
 * adds ANSWER_COMPLETED, a transport failure adds ANSWER_ERROR, and both end the flow. The flow is
 * cold, so each collection sends a fresh POST.
 */
package com.norribex.cemhealth.tools

import android.text.TextUtils
import android.util.Log
import com.norribex.cemhealth.bean.ChatRequestBean
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.ChatStreamBean
import com.norribex.cemhealth.bean.PromptMessage
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import app.logging.Logger as AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import java.util.concurrent.TimeUnit

object ChatStreamRequest {

    /**
     * The endpoint path is appended directly to the cem.api.base system property, so that property
     * must end with a slash; when it is unset, the fixed default is used.
     */
    val chatUrl = System.getProperty("cem.api.base")?.plus("do_llm_stream") ?: "http://ai-service.example:36366/do_llm_stream"

    val specialistRole: String = "心血管专家"

    private val gson = Gson()

    private val client by lazy { createClient() }


    fun sendMessage(message: String,messageId:String):Flow<SseEvent>{

        val jsonBody = buildRequestJson(message)

        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonBody)

        return streamResponse(chatUrl,client,requestBody,messageId)

    }

    private fun buildRequestJson(message: String):String{

        val messages = mutableListOf<PromptMessage>()

        messages.add(PromptMessage(message,role = "user",specialist = specialistRole))

        // Every request carries exactly one user message and asks for a streamed reply capped at
        // 1200 tokens.
        val chatRequestBean = ChatRequestBean(max_tokens = 1200,messages =  messages, model = "gpt-4-turbo-preview", stream = true)

        return gson.toJson(chatRequestBean)
    }


    /**
     * Unlimited buffering means trySend in the listener never fails for lack of space, and flowOn
     * runs the producer block on the IO dispatcher.
     */
    fun streamResponse(
        url: String,
        client: OkHttpClient = OkHttpClient(),
        requestBody: RequestBody,messageId:String
    ): Flow<SseEvent> = callbackFlow {

        val request: Request = Request.Builder()
            .addHeader("Accept", "text/event-stream")
            .url(url)
            .post(requestBody)
            .build()

        val factory = EventSources.createFactory(client)
        // The OkHttp SSE factory starts connecting as soon as the event source is created, and the
        // listener callbacks run on OkHttp threads.
        val eventSource = factory.newEventSource(request, object : EventSourceListener() {

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)

                AppLogger.log("onClosed")

                trySend(SseEvent(messageId,null, ChatMessageStatus.ANSWER_COMPLETED))
                channel.close()
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {

                AppLogger.log("onEvent:id:$id,type:$type,data:$data")

                try {

                    var line = data

                    // Data longer than four characters loses two characters at each end before
                    // parsing: for a 10-character payload, substring(2,10) leaves 8 characters and
                    // the second cut leaves the middle 6.
                    if (!TextUtils.isEmpty(line) && line.length>4){

                        //流式回的开头有特殊字符
                        line = line.substring(2,line.length)

                        //结尾有特殊字符
                        line = line.substring(0,line.length-2)

                    }
                    if("[DONE]" != line){

                        val result: ChatStreamBean = gson.fromJson(line,ChatStreamBean::class.java)

                        trySend(SseEvent(messageId,result, ChatMessageStatus.ANSWERING))

                    }

                }catch (e:Exception){

                    Log.e("http Stream Error", e.message!!)

                    // A chunk that fails to parse reports ANSWER_ERROR but leaves the stream open,
                    // so later chunks can still arrive as ANSWERING.
                    trySend(SseEvent(messageId,null, ChatMessageStatus.ANSWER_ERROR))
                }

            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: okhttp3.Response?) {

                AppLogger.log("onFailure:$t,response:${response?.message}")

                trySend(SseEvent(messageId,null, ChatMessageStatus.ANSWER_ERROR))
                channel.close()
            }

            override fun onOpen(eventSource: EventSource, response: okhttp3.Response) {
                super.onOpen(eventSource, response)

                AppLogger.log("onOpen")
            }

        })

        eventSource.run {
            request()

            // Suspends until onClosed or onFailure closes the channel or the collector cancels;
            // either way the event source is then cancelled, which releases the connection.
            awaitClose {
                AppLogger.log("awaitClose cancel")
                eventSource.cancel()
            }
        }
    }.buffer(Channel.UNLIMITED).flowOn(Dispatchers.IO)


    /**
     * Connect, read and write each allow 300 seconds, so a stream can stay silent for up to five
     * minutes before the read times out; BASIC logging records request and response lines without
     * bodies.
     */
    private fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        builder.connectTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.addInterceptor(logging)
        return builder.build()
    }

}
