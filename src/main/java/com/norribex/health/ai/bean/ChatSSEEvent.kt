/*
 * Holds one chat event: message ID, type, optional detail, answer state and error text.
 */
package com.norribex.health.ai.bean

import app.answer.AnswerState

data class ChatSSEEvent(
    val messageId: String = "",
    val type: String = "",
    val data: ChatV3ChatDetail? = null,
    val messageStatus: AnswerState,
    val errorMsg: String = "",
)
