package com.norribex.health.ai

import android.util.Log
import com.norribex.health.ai.bean.ChatSSEEvent
import com.norribex.health.ai.bean.ConversationData
import com.norribex.health.ai.bean.ResponseBase
import com.norribex.health.ai.bean.ResponseDetail
import com.norribex.health.ai.network.CEMAIRequest
import com.norribex.health.ai.network.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

object AIChatService {
    private val TAG: String = AIChatService::class.java.simpleName

    private val scope: CoroutineScope

    init {
        // SupervisorJob keeps one failed child from cancelling the others; the handler logs
        // failures that no caller catches.
        scope = CoroutineScope(
            SupervisorJob() + Dispatchers.IO +
                    CoroutineExceptionHandler { coroutineContext, throwable ->
                        throwable.printStackTrace()
                        Log.e(TAG, "healthScope CoroutineExceptionHandler:$throwable")
                    }
        )
    }


    fun sendMessage(
        token: String, conversation_id: String, botId: String, userId: String, textMessage: String,
        insightIds: List<String>? = null, memoryIds: List<String>? = null,
        messageId: String
    ): Flow<ChatSSEEvent> {
        // The Flow goes back to the caller unchanged, with no dispatcher switch here.
        return CEMAIRequest.sendMessageStream(
            token, conversation_id, botId, userId, textMessage,
            insightIds, memoryIds, messageId
        )
    }

suspend fun createConversation(token: String, botId:String, userId: String)
// 创建会话
        : Result<ResponseBase<ConversationData, ResponseDetail>> {
    // Runs the request on the IO dispatcher, so callers may suspend here from the main thread.
    return withContext(Dispatchers.IO){
        CEMAIRequest.createConversation(token, botId, userId)
    }
}

suspend fun cancelConversation(token: String, chatId:String, conversationId: String)
// 取消会话
        : Result<ResponseBase<ConversationData, ResponseDetail>> {
    return withContext(Dispatchers.IO) {
        CEMAIRequest.cancelChat(token, chatId, conversationId)
    }
}


    suspend fun setVariables(
        token: String,
        botId: String,
        userId: String,
        deviceId: String? = "",
        isThink: Boolean, optionType: String
    ): Result<ResponseBase<Any, ResponseDetail>> {
        // A null deviceId is sent as an empty string, the same as the default.
        return withContext(Dispatchers.IO) {
             CEMAIRequest.setVariables(
                token, botId, userId, deviceId?:"",
                isThink, optionType
            )
        }
    }
}
