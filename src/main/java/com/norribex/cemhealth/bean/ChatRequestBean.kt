/*
 * Chat request whose defaults are zero max tokens, no messages, an empty model and no streaming.
 */
package com.norribex.cemhealth.bean

data class ChatRequestBean(
    var max_tokens: Int = 0,
    var messages: List<PromptMessage> = listOf(),
    var model: String = "",
    var stream: Boolean = false
)
