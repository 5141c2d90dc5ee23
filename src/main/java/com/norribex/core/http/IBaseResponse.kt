/*
 * Contract for a response envelope that exposes a code, a message, a payload and a success flag.
 */
package com.norribex.core.http

interface IBaseResponse<out T> {
    fun code(): String
    fun msg(): String
    fun data(): T
    fun isSuccess(): Boolean
}
