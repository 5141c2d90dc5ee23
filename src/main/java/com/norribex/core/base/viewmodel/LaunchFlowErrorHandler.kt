/*
 * Handles an exception from a launchFlow pipeline. ExceptionHandle first turns the throwable into
 * a Results.Failure, and then the API error code decides the route. Token codes go to the model's
 * token handling and stop. Verify and bind failures skip the toast and go straight to the error
 * callback. Any other failure posts a toast when isShowErrorToast is set, then calls the callback.
 */
package com.norribex.core.base.viewmodel

import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * launchFlow 异常处理实现类
 *  suspend (FlowCollector, Throwable) -> Unit
 */
@Suppress("UNCHECKED_CAST")
internal class LaunchFlowErrorHandler(
    private val model: BaseViewModel,
    private val error: suspend CoroutineScope.(Results.Failure) -> Unit,
    private val scope: CoroutineScope,
    private val isShowErrorToast: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        val exception = ExceptionHandle.handleException(cause)
        println("catch:$cause")
        when (val apiError = exception.error) {
            is Errors.ApiError -> {
                when (apiError.code) {
                    // All four token codes end here, with no toast and no error callback.
                    ErrorApi.TOKEN_TIMEOUT.code,
                    ErrorApi.TOKEN_NOT_EXITS.code,
                    ErrorApi.TOKEN_ERROR.code,
                    ErrorApi.TOKEN_NULL.code -> {
                        println("token 过期")
                        model.handleTokenError(apiError.code)
                        return
                    }
                    // These codes never post a toast, even when isShowErrorToast is true.
                    ErrorApi.VERIFY_FAILURE.code,
                    ErrorApi.BIND_FAILURE.code,
                    ErrorApi.BIND_FAILURE2.code -> {
                        // Uses the throwable's message and falls back to the API description when
                        // that message is null.
                        exception.error.message = cause.message ?: apiError.desc
                        error.invoke(scope, exception)
                        return
                    }
                }
            }
            else -> {}
        }
        if (isShowErrorToast) {
            model.events.errorToast.postValue(exception.error.message)
        }
        error.invoke(scope, exception)
    }
}
