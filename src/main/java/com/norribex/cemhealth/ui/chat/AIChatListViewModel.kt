/*
 * Streams the answer to one chat question and turns each server-sent event into a MessageEvent on
 * a shared flow that observers read through events2. sendQuestion starts the stream in
 * viewModelScope. It sends text between "<think>" and "</think>" markers as the second
 * MessageEvent argument and all other text as the third. It then stores the stream's Job under the
 * message id. stopAnswer looks up that Job, cancels it if it is still running and emits a
 * USER_STOP_ANSWER event. The jobs map is shared by both methods, so stopAnswer has an effect only
 * after sendQuestion has registered that id.
 */
package com.norribex.cemhealth.ui.chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.MessageEvent
import com.norribex.cemhealth.tools.ChatStreamRequest
import com.norribex.cemhealth.tools.SseEvent
import com.norribex.core.base.viewmodel.BaseViewModel
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AIChatListViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : BaseViewModel(context) {
    /**
     * Keyed by message id; sending again with the same id replaces the entry, so only the newest
     * job can be stopped.
     */
    private val jobs = HashMap<String, Job>()
    /**
     * Created with no replay and no extra buffer, so events emitted while nothing collects are
     * dropped, and emit waits for active collectors.
     */
    private val mutableEvents = MutableSharedFlow<MessageEvent>()

    val events2 = mutableEvents as SharedFlow<MessageEvent>

    fun sendQuestion(content: String, messageId: String) {
        // Local to this call and captured by the onEach lambda, so each question tracks its own
        // think state.
        var isFoundThinkStart = false
        var isFoundThinkEnd = false
        try {
            val job =
                ChatStreamRequest
                    .sendMessage(
                        content,
                        messageId,
                    ).catch {
                        // This handler sees only failures from the sendMessage flow above it, not
                        // from onEach below it; after the fallback event the flow completes.
                        Timber.d("catch:$it")
                        mutableEvents.emit(
                            MessageEvent(
                                messageId,
                                "",
                                "抱歉，我不能回答这个问题。",
                                ChatMessageStatus.ANSWER_ERROR,
                            ),
                        )
                    }.onEach { item: SseEvent ->
                        Timber.d("streamChat onEach:$item")
                        val status = item.messageStatus
                        val sse = item.data
                        if (sse != null) {
                            // An event without a first choice or delta is skipped and produces no
                            // MessageEvent.
                            val delta = sse.choices?.getOrNull(0)?.delta ?: return@onEach
                            val contentTmp = delta.content
                            // A tag matches only when a delta's whole content equals it, and the
                            // tag itself is never emitted.
                            if (contentTmp == "<think>") {
                                isFoundThinkStart = true
                                return@onEach
                            } else if (contentTmp == "</think>") {
                                isFoundThinkEnd = true
                                return@onEach
                            }
                            // Text between the think tags and the answer text go to different MessageEvent fields
                            if (isFoundThinkStart && !isFoundThinkEnd) {
                                // For deltas "<think>", "a", "</think>", "b", this branch emits
                                // "a" and the else branch then emits "b".
                                mutableEvents.emit(
                                    MessageEvent(
                                        messageId,
                                        contentTmp ?: "",
                                        "",
                                        status
                                    )
                                )
                            } else {
                                mutableEvents.emit(
                                    MessageEvent(
                                        messageId,
                                        "",
                                        contentTmp ?: "",
                                        status
                                    )
                                )
                            }
                        } else {
                            // With no data the event carries only its status, except that
                            // ANSWER_ERROR gets the fixed apology text.
                            if (status == ChatMessageStatus.ANSWER_ERROR) {
                                mutableEvents.emit(
                                    MessageEvent(
                                        messageId,
                                        "",
                                        "抱歉，我不能回答这个问题。",
                                        status,
                                    ),
                                )
                            } else {
                                mutableEvents.emit(MessageEvent(messageId, "", "", status))
                            }
                        }
                    }.flowOn(Dispatchers.IO)
                    .launchIn(viewModelScope)
            // launchIn has already started the stream, so the job is registered while the answer
            // may be arriving.
            jobs[messageId] = job
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAnswer(messageId: String) {
        jobs[messageId]?.let {
            Timber.d("stopAnswer:$messageId")
            // A job that has already finished emits no stop event.
            if (it.isCompleted || it.isCancelled) {
                return
            }
            it.cancel()
            // emit suspends and stopAnswer does not, so the stop event is sent from a new
            // coroutine after cancel.
            viewModelScope.launch {
                mutableEvents.emit(
                    MessageEvent(
                        messageId,
                        "",
                        "",
                        ChatMessageStatus.USER_STOP_ANSWER,
                    ),
                )
            }
        }
    }

}
