/*
 * Sealed failure types, each with a string code and a description that is passed up as the
 * Throwable message.
 */
package com.norribex.health.ai.enums

sealed class Errors(
    override var message: String
) : Throwable(message) {
    data class NetworkError(val code: String = "-1", val desc: String = "网络错误") : Errors(desc)
    data class ParseError(val code: String = "-2", val desc: String = "解析错误") : Errors(desc)
    data class SSLError(val code: String = "-3", val desc: String = "SSL错误") : Errors(desc)
    data class CustomError(val code: String = "-4", val desc: String = "自定义错误") : Errors(desc)
    /**
     * Reassigning desc later does not change message, which was set from desc at construction.
     */
    data class ApiError(val code: String = "999", var desc: String = "Api错误") : Errors(desc)
}
