/*
 * Prints a forget-password failure's error, prefixed with "cache:", to standard output.
 */
package com.norribex.user.service

import com.norribex.core.http.Results

internal fun LoginServiceImpl.forgetPasswordError(failure: Results.Failure) {
    println("cache:" + failure.error)
}
