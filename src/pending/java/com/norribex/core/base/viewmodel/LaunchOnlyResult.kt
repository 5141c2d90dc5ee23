/*
 * Body of launchOnlyResult: it posts a show-dialog signal when asked, then gives model.runRequest
 * four steps built from the caller's lambdas.
 */
package com.norribex.core.base.viewmodel

import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

/**
 * launchOnlyResult 协程体 lambda 的具体类。
 */
internal class LaunchOnlyResult(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val block: suspend CoroutineScope.() -> Unit,
    private val success: (Any?) -> Unit,
    private val error: suspend (Results.Failure) -> Unit,
    private val complete: () -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (isShowDialog) model.events.showDialog.postValue("")
        // The success step passes through the model before reaching the caller's success. The
        // complete step posts dismiss even when isShowDialog was false.
        model.runRequest(
            IoDispatchBlock(block),
            LaunchOnlyResultSuccess(model, success),
            ErrorResultHandler(error),
            LaunchOnlyResultComplete(model, complete),
        )
    }
}
