/*
 * Talks to a chat service over HTTP. Three blocking calls create a conversation, set per-user
 * variables and cancel a chat, and one streaming call posts a question and turns the reply's
 * server-sent events into a Flow of ChatSSEEvent. All calls share one lazily built OkHttpClient
 * and take their base address from getBaseUrl. The blocking calls wrap the parsed ResponseBase in
 * a Result and pass both error replies and thrown exceptions through ErrorMapper. The stream path
 * runs sendMessageStream, then buildRequestBody, then sseFlow, then ChatSseListener, which maps
 * each event type to an AnswerState.
 */
package com.norribex.health.ai.network

import android.util.Log
import app.answer.AnswerState
import com.norribex.health.ai.bean.ChatErrorCode
import com.norribex.health.ai.bean.ChatSSEEvent
import com.norribex.health.ai.bean.ChatV3ChatDetail
import com.norribex.health.ai.bean.ConversationData
import com.norribex.health.ai.bean.CreateConversationBody
import com.norribex.health.ai.bean.EnterMessage
import com.norribex.health.ai.bean.ResponseBase
import com.norribex.health.ai.bean.ResponseDetail
import com.norribex.health.ai.bean.SendDialogueBody
import com.norribex.health.ai.bean.setVariablesBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject

object CEMAIRequest {

    /**
     * Unlike getBaseUrl, this appends do_llm_stream to the cem.api.base property; the fallback is
     * used only when the property is unset.
     */
    val streamUrl = System.getProperty("cem.api.base")?.plus("do_llm_stream") ?: "http://ai-stream.example:36366/do_llm_stream"

    val assistantName = "心血管专家"  // 智能体的名称

    private val logTag = "CEMAIRequest"

    /**
     * One Gson instance serialises every request body and parses every response and event,
     * including inside the listener on OkHttp threads.
     */
    private val gson: Gson = Gson()


    // 超时配置（默认100秒）
    private val timeoutSeconds: Long = 100L

    // 默认 HTTP Client 初始化
    private val clientLazy: Lazy<OkHttpClient> = lazy {
        // The client is built on the first read of httpClient and reused after that; Kotlin's
        // default lazy is synchronized, so concurrent first reads still build only one client.
        buildClient()
    }

    val httpClient by clientLazy


    // 构建请求体
    private fun buildRequestBody(
        botId: String,
        userId: String,
        textMessage: String,
        fileUrlList: List<String>? = null,
        imageUrlList: List<String>? = null,
    ): RequestBody {
        // Null and empty lists count the same, so a text-only question is sent as plain text
        // rather than as a one-element array.
        val hasFile = !fileUrlList.isNullOrEmpty()
        val hasImage = !imageUrlList.isNullOrEmpty()
        val isMultipartQuery = hasFile || hasImage

        // For text "hi" with one image URL, query becomes a JSON array of two maps: the text entry
        // first, then an entry with type image and file_url. Files always come before images, each
        // in list order.
        val query = if (isMultipartQuery) {
            val arrayData = mutableListOf<HashMap<String, String>>()
            val textQuery = hashMapOf("type" to "text", "text" to textMessage)
            arrayData.add(textQuery)
            fileUrlList?.forEach { fileUrl ->
                // 遍历列表并执行操作
                val fileQuery = hashMapOf("type" to "file", "file_url" to fileUrl)
                arrayData.add(fileQuery)
            }
            imageUrlList?.forEach { imageUrl ->
                // 遍历列表并执行操作
                val imageQuery = hashMapOf("type" to "image", "file_url" to imageUrl)
                arrayData.add(imageQuery)
            }
            val jsonString = gson.toJson(arrayData)
            jsonString
        } else {
            // 纯文本消息
            textMessage
        }

        // The content type must match the shape of the query: object_string marks content as a
        // serialized array, and text marks it as the raw question.
        val contentType_data = if (isMultipartQuery) "object_string" else "text"

        val message = EnterMessage(
            type = "user",
            content_type = contentType_data,
            content = query,
            role = "question",
        )

        val dialogue = SendDialogueBody(
            botId,
            userId,
            listOf(message),
            true,
            true
        )

        // toRequestBody is called without a media type; the Content-Type header set in
        // buildRequest and in sseFlow declares the JSON.
        val dialogueJson = gson.toJson(dialogue)
        return dialogueJson.toRequestBody()
    }

    // 构建通用请求
    private fun buildRequest(
        token: String,
        url: String,
        body: RequestBody,
        isPut: Boolean
    ): Request {
        val builder = Request.Builder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("Content-Type", "application/json")
            .url(url)

        // Only setVariables passes true and is sent as PUT; the other calls use POST.
        return if (isPut) builder.put(body).build()
        else builder.post(body).build()
    }

    // 是否开启调试模式
    private fun isDebug(): Boolean = false

    /** 动态构建带超时配置的 OkHttpClient */
    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The same 100-second limit applies to connecting, to writing and to each read, so on a
        // stream a pause longer than that between bytes ends the call and reaches the listener's
        // onFailure.
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        val logging = HttpLoggingInterceptor()
        // BASIC logs the request and response lines with status and timing, but neither headers
        // nor bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC
        builder.addInterceptor(logging)
        return builder.build()
    }

    /** 发送消息并流式接收响应
     * @param token 与智能体通信的token
     * @param conversation_id 当前的会话id
     * @param botId 智能体id
     * @param userId 用户设备id
     * @param textMessage 用户的提问内容
     * @param fileUrlList 用户所附带的文件
     * @param imageUrlList 用户所附带的图片
     * @param messageId 消息id
     */
    fun sendMessageStream(
        token: String,
        conversation_id: String,
        botId: String,
        userId: String,
        textMessage: String,
        fileUrlList: List<String>? = null,
        imageUrlList: List<String>? = null,
        messageId: String,
    ): Flow<ChatSSEEvent> {

        // The body is built at once, but nothing is sent until the returned Flow is collected, and
        // each new collection posts the request again.
        val baseUrl: String = getBaseUrl()
        // The conversation is chosen by a query parameter, while the bot and the user go in the
        // JSON body.
        val urlWithConId = baseUrl + "v3/chat?conversation_id=$conversation_id"
        val requestBody = buildRequestBody(botId, userId, textMessage, fileUrlList, imageUrlList)

        return sseFlow(
            url = urlWithConId,
            client = httpClient,
            requestBody = requestBody,
            token = token,
            messageId = messageId,
        )
    }


    // 取消对话
    fun cancelChat(
        token: String,
        chatId: String,
        conversationId: String
    ): Result<ResponseBase<ConversationData, ResponseDetail>> {
        // This is a blocking call: execute runs on the caller's thread, so on Android it must be
        // called off the main thread.
        val baseUrl: String = getBaseUrl()
        val url = baseUrl + "v3/chat/cancel"

        val json = JSONObject()
        json.put("chat_id", chatId)
        json.put("conversation_id", conversationId)
        val cancelRequestBody = json.toString().toRequestBody()
        val request = buildRequest(token, url, cancelRequestBody, false)
        try {
            val response: Response = httpClient.newCall(request).execute()
            val body: ResponseBody? = response.body
            // A success status with a body counts as success; string() reads the body once and
            // consumes it.
            if (response.isSuccessful && body != null) {
                val resultJson = body.string()
                val entity = gson.fromJson<ResponseBase<ConversationData, ResponseDetail>>(
                    resultJson,
                    object : TypeToken<ResponseBase<ConversationData, ResponseDetail>>() {}.type
                )
                return Result.success(entity)
            } else {
                val errJson = body?.string()
                // Only code and msg are read from the error reply. If the error body is missing or
                // is not the expected JSON, the failing parse or null access throws inside the
                // try, and the catch below maps it instead.
                val errorEntity = gson.fromJson<ResponseBase<ConversationData?, ResponseDetail?>>(
                    errJson,
                    object : TypeToken<ResponseBase<ConversationData?, ResponseDetail?>?>() {}.type
                )
                val exception = ApiException(errorEntity.code.toString(), errorEntity.msg)
                return Result.failure(ErrorMapper.toError(exception))
            }
        } catch (e: Exception) {
            // Network failures, timeouts and parse errors all end here, so an Exception comes back
            // as a failed Result instead of being thrown.
            return Result.failure(ErrorMapper.toError(e))
        }
    }


    // 设置智能体变量
    fun setVariables(
        token: String,
        botId: String,
        userId: String,
        deviceId: String,
        isThinking: Boolean,
        optionType: String
    ): Result<ResponseBase<Any, ResponseDetail>> {
        // Follows the same request-and-parse pattern as cancelChat, but is sent as PUT with a body
        // built by Gson; it also blocks.
        val baseUrl: String = getBaseUrl()
        val url = baseUrl + "v1/variables"

        val variables = mutableListOf<HashMap<String, String>>()
        variables.add(hashMapOf("keyword" to "user_id", "value" to userId))
        variables.add(hashMapOf("keyword" to "device_id", "value" to deviceId))
        // Every value is a string, so the boolean is encoded as "1" or "0".
        variables.add(hashMapOf("keyword" to "is_thinking", "value" to if (isThinking) "1" else "0"))
        variables.add(hashMapOf("keyword" to "option_type", "value" to optionType))

        // The user id goes out twice: as connector_uid and as the user_id variable.
        val variablesBody = setVariablesBody(
            bot_id = botId,
            connector_uid = userId,
            data = variables,
        )
        Log.d(logTag, "setVariables: $variablesBody")
        val json = gson.toJson(variablesBody)
        val variablesRequestBody = json.toRequestBody()
        val request = buildRequest(token, url, variablesRequestBody, true)
        try {
            val response: Response = httpClient.newCall(request).execute()
            val body: ResponseBody? = response.body
            if (response.isSuccessful && body != null) {
                val entity = gson.fromJson<ResponseBase<Any, ResponseDetail>>(
                    body.string(),
                    object : TypeToken<ResponseBase<Any, ResponseDetail>>() {}.type
                )
                return Result.success(entity)
            } else {
                val errJson = body?.string()
                // The error reply is parsed with the ConversationData type here too; since only
                // code and msg are read, this has no effect.
                val errorEntity = gson.fromJson<ResponseBase<ConversationData?, ResponseDetail?>>(
                    errJson,
                    object : TypeToken<ResponseBase<ConversationData?, ResponseDetail?>?>() {}.type
                )
                val exception = ApiException(errorEntity.code.toString(), errorEntity.msg)
                return Result.failure(ErrorMapper.toError(exception))
            }
        } catch (e: Exception) {
            return Result.failure(ErrorMapper.toError(e))
        }
    }


    /**
     * Because isDebug returns false, this returns the cem.api.base property or its default. Every
     * endpoint path, such as v3/chat, is appended directly, so a property value needs a trailing
     * slash.
     */
    private fun getBaseUrl(): String {
        if (isDebug()) {
            return "https://ai-debug.example/"
        }
        return System.getProperty("cem.api.base", "https://api.coze.cn/")
    }

    private fun logMessage(message: String) {
        Log.d("CEMAIRequest", message)
    }


    // 创建会话
    fun createConversation(
        token: String,
        botId: String,
        userId: String
    ): Result<ResponseBase<ConversationData, ResponseDetail>> {
        val baseUrl: String = getBaseUrl()
        val urlWithBotId = baseUrl + "v1/conversation/create"
        
        // custom_variables carries the user id into the new conversation, along with the bot id.
        val json = gson.toJson(CreateConversationBody(
            botId,
            custom_variables = hashMapOf("user_id" to userId)))
        val dialogueRequestBody = json.toRequestBody()
        val request = buildRequest(token, urlWithBotId, dialogueRequestBody, false)
        try {
            val response: Response = httpClient.newCall(request).execute()
            val body: ResponseBody? = response.body
            if (response.isSuccessful && body != null) {
                val resultJson = body.string()
                val entity = gson.fromJson<ResponseBase<ConversationData, ResponseDetail>>(
                    resultJson,
                    object : TypeToken<ResponseBase<ConversationData, ResponseDetail>>() {}.type
                )
                return Result.success(entity)
            } else {
                val errJson = body?.string()
                val errorEntity = gson.fromJson<ResponseBase<ConversationData?, ResponseDetail?>>(
                    errJson,
                    object : TypeToken<ResponseBase<ConversationData?, ResponseDetail?>?>() {}.type
                )
                val exception = ApiException(errorEntity.code.toString(), errorEntity.msg)
                return Result.failure(ErrorMapper.toError(exception))
            }
        } catch (e: Exception) {
            return Result.failure(ErrorMapper.toError(e))
        }
    }


    /** 通过okhttp请求与大模型进行通信 */
    fun sseFlow(
        url: String,
        client: OkHttpClient = OkHttpClient(),
        requestBody: RequestBody,
        token: String,
        messageId: String,
    ): Flow<ChatSSEEvent> = callbackFlow {
        // This uses the same headers as buildRequest but always POSTs. The default client argument
        // builds a fresh OkHttpClient whenever a caller leaves it out, which is why
        // sendMessageStream passes the shared httpClient.
        val request = Request.Builder().addHeader("Authorization", "Bearer $token")
            .addHeader("Content-Type", "application/json")
            .url(url)
            .post(requestBody)
            .build()
        // The buffer(Channel.UNLIMITED) applied to this flow makes the channel unbounded, so
        // trySend fails only once the channel is closed, never because a slow collector let it
        // fill up. The flowOn call moves this setup onto Dispatchers.IO.
        val factory: EventSource.Factory = EventSources.createFactory(client)
        // The listener receives the producer scope itself, so its trySend calls write straight
        // into this flow's channel.
        val listener: EventSourceListener = ChatSseListener(this, messageId)
        val eventSource = factory.newEventSource(request, listener)
        // request() starts the call asynchronously. Listener callbacks run on OkHttp threads,
        // which is why the listener uses the non-suspending trySend. Any trySend that fails
        // (channel closed) is ignored, so that event is dropped.
        eventSource.request()

        // Suspends until the collector cancels or the channel closes, then cancels the HTTP
        // stream. The listener never closes the channel, not even after done or onClosed, so the
        // flow ends only when its collector stops collecting.
        awaitClose {
            logMessage("awaitClose cancel")
            eventSource.cancel() // 关闭连接
        }
    }.buffer(Channel.UNLIMITED).flowOn(Dispatchers.IO)


    // 将 SSE 事件转发到流
    private class ChatSseListener(
        private val channel: ProducerScope<ChatSSEEvent>,
        private val messageId: String,
    ) :
        EventSourceListener() {

        // Runs when the server ends the stream normally. It only logs and emits nothing, so
        // consumers learn of the end from the done event.
        override fun onClosed(eventSource: EventSource) {
            super.onClosed(eventSource)
            logMessage("onClosed")
        }

        // Maps each SSE event to one ChatSSEEvent tagged with this request's messageId, or to none
        // at all. For example, conversation.chat.in_progress with data holding id "c1" emits
        // ANSWERING with a detail whose chat_id is also "c1", and done emits ANSWER_COMPLETED with
        // no data. conversation.message.completed emits nothing.
        override fun onEvent(
            eventSource: EventSource,
            id: String?,
            type: String?,
            data: String,
        ) {
            logMessage("onEvent:id:$id,type:$type,data:$data")
            try {
                // In the branches that match a literal, type is already non-null, so type ?: ""
                // changes something only in the else branch, where a null type becomes "".
                when (type) {
                    "conversation.chat.failed" -> {
                        val resp = gson.fromJson(data, ChatErrorCode::class.java)
                        channel.trySend(
                            ChatSSEEvent(
                                messageId = messageId,
                                type = type ?: "",
                                data = null,
                                messageStatus = AnswerState.ANSWER_ERROR,
                                errorMsg = resp.msg,
                            )
                        )
                    }

                    "done" -> {
                        channel.trySend(
                            ChatSSEEvent(
                                messageId = messageId,
                                type = type ?: "",
                                data = null,
                                messageStatus = AnswerState.ANSWER_COMPLETED,
                            )
                        )
                    }

                    "conversation.message.completed" -> {
                    }

                    "conversation.chat.created", "conversation.chat.in_progress" -> {
                        val v3ChatDetail = gson.fromJson(data, ChatV3ChatDetail::class.java)
                        // Only created and in_progress events copy id into chat_id; events in the
                        // else branch keep whatever chat_id their JSON held.
                        v3ChatDetail.chat_id = v3ChatDetail.id
                        channel.trySend(
                            ChatSSEEvent(
                                messageId = messageId,
                                type = type ?: "",
                                data = v3ChatDetail,
                                messageStatus = AnswerState.ANSWERING,
                            )
                        )

                    }

                    "error" -> {
                        val resp = gson.fromJson(data, ChatErrorCode::class.java)
                        channel.trySend(
                            ChatSSEEvent(
                                messageId = messageId,
                                type = type ?: "",
                                data = null,
                                messageStatus = AnswerState.ANSWER_ERROR,
                                errorMsg = resp.msg,
                            )
                        )
                    }

                    else -> {
                        // Every other type, including a null type, is parsed as ChatV3ChatDetail
                        // and forwarded as ANSWERING.
                        val v3ChatDetail = gson.fromJson(data, ChatV3ChatDetail::class.java)
                        channel.trySend(
                            ChatSSEEvent(
                                messageId = messageId,
                                type = type ?: "",
                                data = v3ChatDetail,
                                messageStatus = AnswerState.ANSWERING,
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception in the branches above becomes an ANSWER_ERROR event carrying the
                // exception's message, so the exception does not propagate into OkHttp's thread.
                logMessage("http Stream Error:${e.message}")
                channel.trySend(
                    ChatSSEEvent(
                        messageId = messageId,
                        type = "",
                        data = null,
                        messageStatus = AnswerState.ANSWER_ERROR,
                        errorMsg = e.message ?: ""
                    )
                )
            }
        }

        override fun onFailure(
            eventSource: EventSource,
            t: Throwable?,
            response: Response?,
        ) {
            // OkHttp also reports a non-success reply here with a null throwable; errorMsg is then
            // empty, and only the log carries the response message.
            logMessage("onFailure:$t,response:${response?.message}")
            channel.trySend(
                ChatSSEEvent(
                    messageId = messageId,
                    type = "",
                    data = null,
                    messageStatus = AnswerState.ANSWER_ERROR,
                    errorMsg = t?.message ?: ""
                )
            )
        }

        // Runs once the reply has arrived with an event-stream content type, before the first
        // onEvent; it only logs.
        override fun onOpen(eventSource: EventSource, response: Response) {
            super.onOpen(eventSource, response)
            logMessage("onOpen")
        }
    }

}
