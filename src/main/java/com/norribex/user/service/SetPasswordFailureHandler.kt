package com.norribex.user.service

import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

/**
 * @description 设置密码失败回调
 */
val setPasswordFailureHandler: suspend CoroutineScope.(Results.Failure) -> Unit = {
    println("cache:" + it.error)
}
