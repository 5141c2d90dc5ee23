/*
 * Prints the error of a failed result to standard output, prefixed with "cache:".
 */
package com.norribex.user.service

import com.norribex.core.http.Results

internal class UpdatePasswordFailureLogger {
    suspend operator fun invoke(failure: Results.Failure) {
        println("cache:${failure.error}")
    }
}
