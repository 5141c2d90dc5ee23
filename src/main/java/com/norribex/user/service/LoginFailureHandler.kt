/*
 * Handles a failed login by only printing its error to standard output.
 */
package com.norribex.user.service

import com.norribex.core.http.Results

internal class LoginFailureHandler {

    suspend operator fun invoke(failure: Results.Failure) {
        println("cache:${failure.error}")
    }
}
