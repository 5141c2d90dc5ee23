package com.norribex.core.base.viewmodel

import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.handleExceptionCoroutine(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(error: Results.Failure) -> Unit,
    complete: suspend CoroutineScope.() -> Unit
) {
    // Catches every Throwable except cancellation, which is rethrown without running error; complete
    // always runs afterwards.
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        /*不成功的处理方式*/
        error(ExceptionHandle.handleException(e))
    } finally {
        /*完成的处理方式*/
        complete()
    }
}
