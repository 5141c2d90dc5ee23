/*
 * Models chat timeline entries as a closed hierarchy. User and AI messages share the
 * ChatContentMessage fields, which hold mutable reasoning text, content, status and optional
 * attachments and chat id. TimeMessage holds only an id and timestamp.
 */
package com.norribex.cemhealth.bean

/**
 * Sealed, so a when over BaseChatMessage can cover all three subtypes without an else branch.
 */
sealed class BaseChatMessage(open val id: String, open val timestamp: Long) {

    data class UserMessage(
        override val id: String,
        override var think: String,
        override var content: String,
        override val timestamp: Long,
        override var messageStatus: ChatMessageStatus,
        override var fileUrls: List<ChatFile>? = null,
        override var chatId: String ?= null
    ) : BaseChatMessage(id, timestamp), ChatContentMessage

    data class AIMessage(
        override val id: String,
        override var think: String,
        override var content: String,
        override val timestamp: Long,
        override var messageStatus: ChatMessageStatus,
        override var fileUrls: List<ChatFile>? = null,
        override var chatId: String ?= null
    ) : BaseChatMessage(id, timestamp), ChatContentMessage

    data class TimeMessage(
        override val id: String,
        override val timestamp: Long
    ) : BaseChatMessage(id, timestamp)
}
