/*
 * Wraps a server response (message, status code and payload) behind IBaseResponse, so callers read
 * the fields through accessors and ask isSuccess() rather than checking the code themselves.
 */
package com.norribex.core.http

data class BaseResult<T>(
    val msg: String, //返回描述
    val code: String, //状态码
    var data: T //数据
) : IBaseResponse<T> {

    /**
     *  状态码
     */
    override fun code(): String {
        return code
    }

    /**
     * 返回数据
     */
    override fun data(): T {
        return data
    }

    /**
     * http请求是否成功
     */
    override fun isSuccess(): Boolean {
        // Success requires an exact, case-sensitive match with this one code; every other code
        // counts as failure.
        return code == "E_0000_0000"
    }

    /**
     * 获取错误消息
     */
    override fun msg(): String {
        return msg
    }
}
