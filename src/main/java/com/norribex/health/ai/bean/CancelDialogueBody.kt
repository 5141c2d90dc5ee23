/*
 * Holds a chat ID and a conversation ID, each defaulting to an empty string.
 */
package com.norribex.health.ai.bean

data class CancelDialogueBody(
    var chat_id: String = "",
    var conversation_id: String = "",
)
