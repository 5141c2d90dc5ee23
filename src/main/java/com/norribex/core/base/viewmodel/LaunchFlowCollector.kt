/*
 * Runs block once and emits its result into the given collector, so a single suspend call becomes
 * a one-value flow body.
 */
package com.norribex.core.base.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * launchFlow 收集实现类
 * 设置数据结果
 */
internal class LaunchFlowCollector(private val block: suspend () -> Any?) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(block())
    }
}
