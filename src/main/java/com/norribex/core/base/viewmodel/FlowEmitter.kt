/*
 * Adapts a receiver-style lambda into a FlowCollector: each emitted value goes to action with the
 * stored scope as receiver, and emit suspends until action returns.
 */
package com.norribex.core.base.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把收集到的值交给 action 在 scope 中处理
 */
internal class FlowEmitter<T>(
    private val action: suspend CoroutineScope.(T) -> Unit,
    private val scope: CoroutineScope
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(scope, value)
    }
}
