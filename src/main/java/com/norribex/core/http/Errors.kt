/*
 * A sealed hierarchy of request failures, each subtype carrying a string code and a description
 * with its own defaults. The description is passed up as the Throwable message, so message holds
 * the value given at construction. Later changes to ApiError's var desc do not update message.
 */
package com.norribex.core.http

/**
 * @description: 请求相关的异常
 */
sealed class Errors private constructor(override var message: String) : Throwable(message) {

    /**
     * @description: 解析异常
     */
    data class ParseError(
        val code: String = "-2",
        val desc: String = "解析错误"
    ) : Errors(desc)

    /**
     * @description: 网络异常
     */
    data class NetworkError(
        val code: String = "-1",
        val desc: String = "网络错误"
    ) : Errors(desc)

    /**
     * @description: 自定义错误
     */
    data class CustomError(
        val code: String = "-4",
        val desc: String = "自定义错误"
    ) : Errors(desc)

    /**
     * @description: 后端返回错误
     */
    data class ApiError(
        val code: String = "999",
        var desc: String = "Api错误"
    ) : Errors(desc)

    /**
     * Gets code -3, so the default codes run -1 network, -2 parse, -3 SSL and -4 custom. Being
     * strings, they compare by string equality.
     */
    data class SSLError(
        val code: String = "-3",
        val desc: String = "SSL错误"
    ) : Errors(desc)

}
