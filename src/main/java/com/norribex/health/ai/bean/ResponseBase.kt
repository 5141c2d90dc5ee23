/*
 * Response envelope with nullable payloads of types T and Z; code and msg are required.
 */
package com.norribex.health.ai.bean

data class ResponseBase<T, Z>(
    val code: Long,
    var data: T? = null,
    val detail: Z? = null,
    val msg: String
)
