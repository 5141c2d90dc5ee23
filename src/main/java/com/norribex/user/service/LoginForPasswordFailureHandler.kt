/*
 * Prints a login-for-password failure's error to standard output with a "cache:" prefix and does
 * nothing else.
 */
package com.norribex.user.service

import com.norribex.core.http.Results

object LoginForPasswordFailureHandler {
    /**
     * 默认的失败处理
     *
     * @param failure     [Failure]
     */
    fun handle(failure: Results.Failure) {
        println("cache:" + failure.error)
    }
}
