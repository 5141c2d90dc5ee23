/*
 * Immutable conversation record: id, Long creation time, last section id.
 */
package com.norribex.health.ai.bean

data class ConversationData(
    val id: String = "",
    val created_at:Long = 0L,
    val last_section_id:String = ""
)
