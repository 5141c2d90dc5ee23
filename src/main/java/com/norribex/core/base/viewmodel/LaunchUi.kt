/*
 * Wraps a receiver lambda so it can be called with an explicit scope, and runs block with that
 * scope as its receiver.
 */
package com.norribex.core.base.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * launchUI 协程体的实现类
 * suspend (CoroutineScope)-> Unit
 */
internal class LaunchUi(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block(scope)
    }
}
