/*
 * Holds one message update's text, status and error; only chatId is mutable.
 */
package com.norribex.cemhealth.bean

data class MessageEvent(
    val messageId: String,
    val thinkData: String = "",
    val normalData: String,
    val messageStatus: ChatMessageStatus,
    val errorMsg: String = "",
    var chatId: String = ""
)
