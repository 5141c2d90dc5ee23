/*
 * Completion callback for a flow that runs whether cause is null or not: it logs the current
 * thread's name, then posts an empty string to the model's dismiss event.
 */
package com.norribex.core.base.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * suspend (FlowCollector, Throwable?) -> Unit
 * 完成时回调
 */
@Suppress("UNCHECKED_CAST")
internal class LaunchFlowCompletion(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        println("onCompletion:${Thread.currentThread().name}")
        model.events.dismiss.postValue("")
    }
}
