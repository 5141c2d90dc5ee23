/*
 * One streamed chat chunk; its choices list and string fields default to empty.
 */
package com.norribex.cemhealth.bean

data class ChatStreamBean(
    var choices: List<Choice> = listOf(),
    var created: String = "",
    var id: String = "",
    var model: String = "",
    var `object`: String = ""
)
