/*
 * Pairs a numeric error code with its message, defaulting to zero and empty.
 */
package com.norribex.health.ai.bean

data class ChatErrorCode(
    var code: Long = 0,
    var msg: String = ""
)
