/*
 * Holds either data or an Errors value; covariance lets Failure, a Result<Nothing>, stand in for
 * any Result<T>.
 */
package com.norribex.health.ai.network

import com.norribex.health.ai.enums.Errors

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val error: Errors) : Result<Nothing>()

    companion object {
        fun <T> success(data: T): Result<T> = Success(data)
        /**
         * The declared return type widens Failure to Result<T> for the caller.
         */
        fun <T> failure(error: Errors): Result<T> =
            Failure(error = error)
    }
}
