/*
 * Mutable message record; every field has a default, so a no-argument constructor exists.
 */
package com.norribex.health.ai.bean

data class EnterMessage(
    var role: String = "",
    var type: String = "",
    var content: String = "",
    var content_type: String = "",
    var meta_data: Map<String, Any> = mapOf()
)
