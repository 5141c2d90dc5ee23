/*
 * Holds one chat record's ids, timestamps, status, usage, last error, required action and message
 * content as one mutable value.
 */
package com.norribex.health.ai.bean

/**
 * Every property is a var with a default, so a no-argument instance can be filled in later;
 * failed_at accepts any type.
 */
data class ChatV3ChatDetail(
    var bot_id: String = "",
    var completed_at: Int = 0,
    var conversation_id: String = "",
    var created_at: Int = 0,
    var failed_at: Any = Any(),
    var id: String = "",
    var last_error: LastError = LastError(),
    var meta_data: Map<String, Any> = emptyMap(),
    var required_action: RequiredAction = RequiredAction(),
    var section_id: String = "",
    var status: String = "",
    var usage: Usage = Usage(),
    var role: String = "",
    var type: String = "",
    var content: String = "",
    var content_type: String = "",
    var chat_id: String = "",
)
