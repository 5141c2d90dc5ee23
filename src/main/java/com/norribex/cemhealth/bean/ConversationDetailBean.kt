/*
 * Holds one conversation message, and every field has a default, so it can be built with no
 * arguments.
 */
package com.norribex.cemhealth.bean

/**
 * meta_data is the only nullable field; strings default to empty and times to zero.
 */
data class ConversationDetailBean(
    var _id: String = "",
    var bot_id: String = "",
    var chat_id: String = "",
    var content: String = "",
    var content_type: String = "", // 消息内容类型
    var conversation_id: String = "", //会话id
    var created_at: Int = 0,
    var id: String = "",
    var meta_data: Map<String, Any>? = null,
    var reasoning_content: String = "", // 消息推理内容
    var role: String = "", // 消息发送者角色
    var section_id: String = "", // 消息批次ID
    var type: String = "",
    var updated_at: Int = 0
)
