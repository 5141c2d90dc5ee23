/*
 * Mutable contract for a chat message's id, content, think text, status and files.
 */
package com.norribex.cemhealth.bean

interface ChatContentMessage {
    var chatId: String?
    var content: String
    var think: String
    var messageStatus: ChatMessageStatus
    var fileUrls:List<ChatFile>?
}
