/*
 * Mutable inputs for creating a conversation; every field defaults to empty, so unset ones stay
 * blank.
 */
package com.norribex.health.ai.bean

data class CreateConversationBody(
    var bot_id: String= "",
    var meta_data: Map<String, Any> = emptyMap(),
    var messages: List<EnterMessage> = emptyList(),
    var connector_id: String = "",
    var custom_variables: Map<String, String> = emptyMap()
)
