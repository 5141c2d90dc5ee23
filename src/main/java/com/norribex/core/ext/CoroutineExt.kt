package com.norribex.core.ext

import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * @param block 协程块
 * @param error 异常块
 * @param complete 完成块
 */
suspend fun handleException(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(Results.Failure) -> Unit,
    complete: suspend CoroutineScope.() -> Unit
) {
    // coroutineScope waits for every child launched inside block, so their failures are caught
    // here too.
    coroutineScope {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Catches any other Throwable; complete still runs afterwards, even
            // if error throws.
            error(ExceptionHandle.handleException(e))
        } finally {
            complete()
        }
    }
}
