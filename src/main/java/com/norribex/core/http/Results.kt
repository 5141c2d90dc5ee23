/*
 * Outcome of a call: Success carries data and Failure carries Errors. Because Failure extends
 * Results<Nothing>, it fits any Results<T>.
 */
package com.norribex.core.http

sealed class Results<out T> {
    data class Success<out T>(val data: T) : Results<T>()
    data class Failure(val error: Errors) : Results<Nothing>()

    companion object {
        fun <T> success(result: T): Results<T> = Success(result)
        fun <T> failure(error: Errors): Results<T> = Failure(error)
    }
}
