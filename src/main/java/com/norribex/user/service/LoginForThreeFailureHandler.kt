package com.norribex.user.service

import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

/**
 * @description 登录失败回调
 */
val loginForThreeFailureHandler: suspend CoroutineScope.(Results.Failure) -> Unit = {failure ->
    println("cache:" + failure.error)
}
