/*
 * Success step for launchOnlyResult: it passes the response to model.delegateHandleResponse along
 * with the caller's success callback wrapped in SuccessResultHandler, leaving the model to apply
 * it.
 */
package com.norribex.core.base.viewmodel

import com.norribex.core.http.IBaseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * launchOnlyResult 成功结果包装：先交给 model 统一处理后，再交给调用方自定义处理。
 */
internal class LaunchOnlyResultSuccess(
    private val model: BaseViewModel,
    private val success: (Any?) -> Unit,
) : suspend (CoroutineScope, IBaseResponse) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, response: IBaseResponse) {
        model.delegateHandleResponse(response, SuccessResultHandler(success))
    }
}
