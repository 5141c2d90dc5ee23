package com.norribex.cemhealth.ui.main

import app.answer.AnswerState
import appinfo.AppInfoRepository
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatFile
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationDetailBean
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.FilePartGson
import com.norribex.cemhealth.bean.ImagePartGson
import com.norribex.cemhealth.bean.MessageEvent
import com.norribex.cemhealth.bean.MessagePartGson
import com.norribex.cemhealth.bean.TextPartGson
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.tools.JsonValidator
import com.norribex.cemhealth.ui.family.FamilyRepository
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.health.ai.bean.ChatSSEEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import logger.Logger

@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var chatRepository: MainRepository

    @Inject
    lateinit var userSession: AppInfoRepository

    @Inject
    lateinit var familyRepository: FamilyRepository


    //通知外层的事件，包括AI创建、AI正在回答中、AI回答完成、失败原因
    private val messageEventState = MutableSharedFlow<MessageEvent>()
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped. Emit suspends
     * until every current collector has received the event.
     */
    val messageEventFlow: Flow<MessageEvent> = messageEventState


    private val uploadResult = MutableSharedFlow<UploadResult>()

    //聊天会话列表
    val conversationListFlow: Flow<Pair<Boolean, List<ConversationListBean>>> = conversationsState
    val isLoadingFlow: Flow<Boolean> = loadingState


    private val chatMessages = MutableSharedFlow<List<BaseChatMessage>>()
    private val questions = MutableSharedFlow<List<ChatQuestion>>()
    private var conversationId = ""

    private var chatId: String = ""
    var currentThinking = ""
    private var _conversationId = ""

    val chatQuestionsFlow: Flow<List<ChatQuestion>> = questions
    private var isSyncing = false // 是否正在同步
    /**
     * Number of buffer characters already emitted. It must stay at or below contentBuffer.length
     * for the substring calls.
     */
    private var consumedLength = 0

    /**
     * Start marker for the thinking section. Once it is found in the buffered stream, the text
     * after it is routed as thinking until the end marker appears. It is 28 characters long, so
     * the text after it begins at startIndex + 28.
     */
    private val sessionId: String = "<conversation.message.delta>"
    /**
     * End marker for the thinking section. Text after it is answer content. It is 29 characters
     * long.
     */
    private val currentUserId: String = "<conversation.chat.completed>"
    /**
     * Holds all delta text of the current answer since the last resetState. It is cleared on
     * completion, on error, or once the end marker has been handled.
     */
    val contentBuffer = StringBuilder()


    private val gson = Gson()


    fun toChatMessages(
        detailBeans: List<ConversationDetailBean>?,
        isLast: Boolean
    ): List<BaseChatMessage> {

        val chatMessages = mutableListOf<BaseChatMessage>()


        detailBeans?.forEachIndexed { index, it ->

            val files = mutableListOf<ChatFile>()

            var showText = it.content

            // Each bean in a non-last page clears the per-chat fields and overwrites
            // conversationId. The last bean's conversation_id is the one kept.
            if (!isLast) {
                chatId = ""
                currentThinking = ""
                _conversationId = ""
                conversationId = it.conversation_id
            }


            var thinking = ""

            // JSON content is a list of typed parts. Images and files are collected, and when
            // several text parts exist only the last one is kept.
            if (JsonValidator.isJson(showText)) {
                val messagePartListType = object : TypeToken<List<MessagePartGson>>() {}.type
                val messageParts: List<MessagePartGson> =
                    gson.fromJson(showText, messagePartListType)

                showText = ""

                for (part in messageParts) {
                    when (part) {
                        is TextPartGson -> {
                            showText = part.text // 普通文本
                        }

                        is ImagePartGson -> {
                            files.add(ChatFile(part.fileUrl, "image"))
                        }

                        is FilePartGson -> {
                            files.add(ChatFile(part.fileUrl, "file"))
                        }
                    }
                }
            } else {
                val thinkIndex = showText.indexOf(sessionId)
                val answerIndex = showText.indexOf(currentUserId)
                if (thinkIndex != -1) {
                    if (answerIndex != -1) {
                        // Thinking is the text between the two markers, and the answer is
                        // everything after the end marker.
                        thinking = showText.substring(thinkIndex + sessionId.length, answerIndex)
                        showText = showText.substring(answerIndex + currentUserId.length)
                    } else {
                        // No end marker yet: the whole text is still thinking
                        thinking = showText
                        showText = ""
                    }
                }
            }


            // Only the first bean gets a time header. Server times are in seconds, so 12 becomes
            // 12000 ms.
            if (index == 0) {
                chatMessages.add(
                    BaseChatMessage.TimeMessage(
                        it.created_at.times(1000).toString(),
                        it.created_at * 1000
                    )
                )
            }

            // Any role other than "user" is shown as an AI message. History entries are always
            // marked as completed.
            if (it.role != "user") {
                chatMessages.add(
                    BaseChatMessage.AIMessage(
                        it.id,
                        content = showText,
                        thinking = thinking,
                        timestamp = (it.updated_at * 1000),
                        status = ChatMessageStatus.ANSWER_COMPLETED,
                        files = files
                    )
                )
            } else {
                chatMessages.add(
                    BaseChatMessage.UserMessage(
                        it.id,
                        thinking = thinking,
                        content = showText,
                        timestamp = (it.updated_at * 1000),
                        status = ChatMessageStatus.ANSWER_COMPLETED,
                        files = files
                    )
                )
            }


        }

        return chatMessages
    }


    suspend fun loadDevices(userId: String): List<DeviceBean> {
        val data = getRepository().getLocalDeviceList(userId)
        return data
    }


    suspend fun receiveChatSSEMessage(chatSSEEvent: ChatSSEEvent) {
        try {
            val status = chatSSEEvent.messageStatus
            val messageId = chatSSEEvent.messageId
            val eventType = chatSSEEvent.type
            val content = chatSSEEvent.data?.content ?: ""
            // This local shadows the chatId field, so the events below carry the stream's id and
            // the field stays untouched.
            val chatId = chatSSEEvent.data?.chat_id ?: ""

            Logger.d("chatId:" + chatId)

            when (status) {
                AnswerState.ANSWERING -> {
                    when (eventType) {
                        "conversation.chat.created", "conversation.chat.in_progress" -> {
                            messageEventState.emit(
                                MessageEvent(
                                    messageId,
                                    "",
                                    "",
                                    ChatMessageStatus.ANSWERING,
                                    chatId = chatId
                                )
                            )
                        }

                        "conversation.message.delta" -> {
                            // Deltas are joined before searching, so a marker split across two
                            // deltas is still found by indexOf on the whole buffer.
                            contentBuffer.append(content)

                            // === 1. 开始同步 ===
                            if (!isSyncing) {
                                val startIndex = contentBuffer.indexOf(sessionId)
                                if (startIndex != -1) {
                                    isSyncing = true
                                    val newContent =
                                        contentBuffer.substring(startIndex + sessionId.length)
                                    if (newContent.isNotEmpty()) {
                                        messageEventState.emit(
                                            MessageEvent(
                                                messageId,
                                                "",
                                                newContent,
                                                ChatMessageStatus.ANSWERING,
                                                chatId = chatId

                                            )
                                        )
                                    }
                                    // Moves consumedLength past the start marker, so the next
                                    // delta's thinking is cut from just after it. For example, a
                                    // buffer of start marker + "abc" sets consumedLength to 28.
                                    consumedLength = startIndex + sessionId.length
                                    return
                                }
                            }


                            // === 2. 如果已同步干净的就发送 ===
                            if (isSyncing) {
                                // Everything between consumedLength and this index is thinking
                                // that has not been emitted yet.
                                val endIndex = contentBuffer.indexOf(currentUserId)
                                if (endIndex != -1) {
                                    // 截取思考过程部分
                                    if (endIndex > consumedLength) {
                                        val thinkingContent =
                                            contentBuffer.substring(consumedLength, endIndex)
                                        if (thinkingContent.isNotEmpty()) {
                                            messageEventState.emit(
                                                MessageEvent(
                                                    messageId,
                                                    thinkingContent,
                                                    "",
                                                    ChatMessageStatus.THINKING,
                                                    chatId = chatId
                                                )
                                            )
                                        }
                                    }
                                    // 从结束标记之后开始的干净数据
                                    val cleanStart = endIndex + currentUserId.length
                                    if (cleanStart < contentBuffer.length) {
                                        val cleanContent = contentBuffer.substring(cleanStart)
                                        if (cleanContent.isNotEmpty()) {
                                            messageEventState.emit(
                                                MessageEvent(
                                                    messageId,
                                                    "",
                                                    cleanContent,
                                                    ChatMessageStatus.ANSWERING,
                                                    chatId = chatId

                                                )
                                            )
                                        }
                                    }
                                    // 已同步干净后重置
                                    resetState()
                                    return
                                } else {
                                    val thinkingContent =
                                        contentBuffer.substring(consumedLength)
                                    if (thinkingContent.isNotEmpty()) {
                                        messageEventState.emit(
                                            MessageEvent(
                                                messageId,
                                                thinkingContent,
                                                "",
                                                ChatMessageStatus.THINKING,
                                                chatId = chatId

                                            )
                                        )
                                        // Only advances when something was emitted, so an empty
                                        // slice leaves the position unchanged.
                                        consumedLength = contentBuffer.length
                                    }
                                }
                                return

                            }


                            // === 3. 已同步干净的直接发送 ===
                            val diffContent = contentBuffer.substring(consumedLength)
                            if (diffContent.isNotEmpty()) {
                                messageEventState.emit(
                                    MessageEvent(
                                        messageId,
                                        "",
                                        diffContent,
                                        ChatMessageStatus.ANSWERING,
                                        chatId = chatId

                                    )
                                )
                                consumedLength = contentBuffer.length
                            }

                        }

                        "conversation.chat.completed" -> {
                            // The buffer is reset before the upload call. If that call throws, the
                            // streaming state is already clean.
                            resetState() // 完成时重置
                            uploadConversationMessage(
                                chatSSEEvent.data?.conversation_id ?: "",
                                chatSSEEvent.data?.chat_id ?: ""
                            )
                        }
                    }
                }

                // The state is reset before emitting, so collectors reacting to completion see an
                // empty buffer.
                AnswerState.ANSWER_COMPLETED -> {
                    resetState() // 完成时重置

                    messageEventState.emit(
                        MessageEvent(
                            messageId,
                            "",
                            "",
                            ChatMessageStatus.ANSWER_COMPLETED,
                            chatId = chatId
                        )
                    )
                }


                AnswerState.ANSWER_ERROR -> {
                    resetState() // 失败时重置
                    messageEventState.emit(
                        MessageEvent(
                            messageId,
                            "",
                            "",
                            ChatMessageStatus.ANSWER_ERROR,
                            errorMsg = chatSSEEvent.errorMsg,
                            chatId = chatId

                        )
                    )
                }

                else -> {
                    // 其他状态可以忽略或处理
                }
            }
        } catch (e: Exception) {

            // Exceptions are swallowed here, so a failure in the middle of a stream skips
            // resetState and the buffer keeps its contents until the next completion or error.
            e.printStackTrace()


        }
    }


    suspend fun prefetchUserData(userId: String) {
        // The device lookup runs on the IO dispatcher, so the caller's dispatcher is not blocked.
        withContext(Dispatchers.IO) {
            loadDevices(userId)
        }
    }


    /**
     * Must run at every stream boundary. Otherwise leftover text and consumedLength from one
     * answer would be sliced into the next.
     */
    private fun resetState() {
        Logger.d("重置状态")
        isSyncing = false
        contentBuffer.clear()
        consumedLength = 0
    }


}
