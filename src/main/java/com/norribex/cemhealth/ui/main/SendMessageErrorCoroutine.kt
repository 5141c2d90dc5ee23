/*
 * Error handler for the chat SSE event flow: it logs the throwable, then emits a MessageEvent with
 * empty text fields that marks the given message as ANSWER_ERROR.
 */
package com.norribex.cemhealth.ui.main

import app.logging.Logger
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.MessageEvent
import com.norribex.health.ai.bean.ChatSSEEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SendMessageErrorCoroutine(
    private val model: MainViewModel,
    private val messageId: String,
) {
    /**
     * The parameters mirror the receiver and argument of a Flow.catch action.
     */
    suspend fun invoke(collector: FlowCollector<ChatSSEEvent>, throwable: Throwable) {
        Logger.error("chatSSEEventFlow:$throwable")
        model.messageEventState.emit(
            MessageEvent(
                messageId,
                "", "", ChatMessageStatus.ANSWER_ERROR
            )
        )
    }
}
