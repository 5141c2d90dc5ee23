/*
 * Prints a login-for-key request failure's error to standard output and does nothing else.
 */
package com.norribex.user.service

import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

class LoginForKeyFailureHandler {

    suspend operator fun invoke(scope: CoroutineScope, failure: Results.Failure) {
        println("cache:" + failure.error)
    }
}
