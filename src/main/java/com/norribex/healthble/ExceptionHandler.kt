package com.norribex.healthble

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.logging.Logger

/**
 * 蓝牙操作协程异常处理器
 *
 * 用于捕获和记录蓝牙相关协程中的未处理异常，避免应用崩溃。
 */
class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The exception is logged and swallowed. Its stack trace is printed,
     * and the logged line includes its text.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Logger.error("CoroutineExceptionHandler:${exception}")
    }
}
