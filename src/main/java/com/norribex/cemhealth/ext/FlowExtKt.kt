/*
 * Helpers that turn a cold upstream flow into a hot SharedFlow or StateFlow collected in a
 * caller-supplied scope. produceFlow and stateFlow create the mutable holder, pass its
 * subscriptionCount to the producer lambda, and start collecting the producer's flow into that
 * holder through launchIn. Inside the producer, flowWhileShared can gate the upstream on that
 * count, so it runs only while the SharingStarted policy issues START. The collecting Job is not
 * returned, so it ends only when the scope is cancelled.
 */
package com.norribex.cemhealth.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * 仅在有活跃订阅者时启动/运行当前 Flow 的收集。
 */
fun <T> Flow<T>.flowWhileShared(
    subscriptionCount: StateFlow<Int>,
    started: SharingStarted,
): Flow<T> = started.command(subscriptionCount)
    .distinctUntilChanged()
    .flatMapLatest {
        // flatMapLatest cancels the previous inner flow on each new command. A STOP therefore
        // cancels upstream collection, and a later START collects this flow again from the
        // beginning. distinctUntilChanged above keeps a repeated START from restarting it.
        when (it) {
            SharingCommand.START -> this
            SharingCommand.STOP, SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> emptyFlow()
        }
    }

/**
 * 创建一个 [SharedFlow]，上游将收集并输出到该 [SharedFlow]。
 */
fun <T> produceFlow(
    scope: CoroutineScope,
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    producer: (subscriptionCount: StateFlow<Int>) -> Flow<T>,
): SharedFlow<T> = MutableSharedFlow<T>(
    replay = replay, extraBufferCapacity = extraBufferCapacity, onBufferOverflow = onBufferOverflow
).also {
    // Collection begins immediately in scope, even before anyone subscribes, unless the producer
    // gates itself on the count.
    producer(it.subscriptionCount).launchIn(scope, it)
}.asSharedFlow()

/**
 * 在 [scope] 中收集当前 Flow，并将数据交给 [collector]。
 */
fun <T> Flow<T>.launchIn(
    scope: CoroutineScope,
    collector: FlowCollector<T>,
): Job = scope.launch {
    // Each upstream value goes to collector.emit. With a MutableSharedFlow using SUSPEND, this
    // suspends while the buffer is full.
    collect(collector)
}

/**
 * 创建一个 [StateFlow]，上游将收集并输出到该 [StateFlow]。
 */
fun <T> stateFlow(
    scope: CoroutineScope,
    initialValue: T,
    producer: (subscriptionCount: StateFlow<Int>) -> Flow<T>,
): StateFlow<T> {
    val mutableFlow = MutableStateFlow(initialValue)
    // MutableStateFlow skips values equal to the current one. initialValue is what subscribers see
    // until the first emission.
    producer(mutableFlow.subscriptionCount).launchIn(scope, mutableFlow)
    return mutableFlow.asStateFlow()
}
