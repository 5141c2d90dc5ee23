/*
 * Completion step for launchOnlyResult: it posts the dismiss signal first and only then runs the
 * caller's complete callback.
 */
package com.norribex.core.base.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * launchOnlyResult 完成回调：统一隐藏 loading，再交给调用方处理。
 */
internal class LaunchOnlyResultComplete(
    private val model: BaseViewModel,
    private val complete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.events.dismiss.postValue("")
        complete()
    }
}
