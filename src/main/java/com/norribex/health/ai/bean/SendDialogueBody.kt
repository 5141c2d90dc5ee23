/*
 * Request body for sending a dialogue to a bot, carrying the bot and user identifiers plus any
 * added messages.
 */
package com.norribex.health.ai.bean

/**
 * With no arguments it asks for a streamed reply, saves history and sends empty maps.
 */
data class SendDialogueBody(
    // 智能体ID
    var bot_id: String = "",
    // 用户唯一标识
    var user_id: String = "",
    // 会话的附加消息。支持在当前发起会话中传入多条消息。
    var additional_messages: List<EnterMessage> = emptyList(),
    // 数值为true的时候即为流式返回
    var stream: Boolean = true,
    // 自动保存对话历史记录。默认取值true 为保存；false为不保存。
    var auto_save_history: Boolean = true,
    // 自定义键值对
    var meta_data: Map<String, Any> = emptyMap(),
    // 开发者自定义的一些字段
    var extra_params: Map<String, String> = emptyMap(),
    // 传递给工作流的自定义变量
    var parameters: Map<String, Any> = emptyMap()
)
