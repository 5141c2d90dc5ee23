package com.norribex.user.service

import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

/**
 * @description 登出失败
 */
val removeAuthorizationFailureHandler: suspend CoroutineScope.(Results.Failure) -> Unit = { failure ->
    println("cache:" + failure.error)
}
