/*
 * Chat request body whose model defaults to gpt-4, with streaming off and Java getter isStream.
 */
package com.norribex.cemhealth.bean

class ChatGson {
    var model: String = "gpt-4"
    var max_tokens: Int? = null
    @get:JvmName("isStream")
    var stream:Boolean = false
    var messages: List<BaseMessage>? = null
    var tools:List<FunctionToolBean>?=null
}
