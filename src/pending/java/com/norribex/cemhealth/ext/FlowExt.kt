/*
 * Builds hot flows whose producer can see how many collectors are subscribed. stateFlow and
 * sharedFlow pass the target's subscriptionCount to the producer, then collect the producer's flow
 * straight into the mutable flow inside the given scope. flowWhileShared turns that count and a
 * SharingStarted policy into an upstream that runs only while the policy says START.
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

fun <T> stateFlow(
    scope: CoroutineScope,
    initialValue: T,
    producer: (StateFlow<Int>) -> Flow<T>,
): StateFlow<T> {
    // StateFlow conflates values equal to the current one, so repeats are not re-emitted.
    val flow = MutableStateFlow(initialValue)
    // The launched Job is not kept, so the producer runs until scope is cancelled.
    producer(flow.subscriptionCount).launchIn(scope, flow)
    return flow.asStateFlow()
}


fun <T> sharedFlow(
    scope: CoroutineScope,
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    producer: (StateFlow<Int>) -> Flow<T>,
): SharedFlow<T> {
    val flow = MutableSharedFlow<T>(replay, extraBufferCapacity, onBufferOverflow)
    producer(flow.subscriptionCount).launchIn(scope, flow)
    return flow.asSharedFlow()
}


/**
 * Unlike the library's one-argument launchIn, this sends every item to the given collector, such
 * as a MutableSharedFlow, in a new coroutine.
 */
fun <T> Flow<T>.launchIn(scope: CoroutineScope, collector: FlowCollector<T>): Job {
    return scope.launch {
        this@launchIn.collect(collector)
    }
}

fun <T> Flow<T>.flowWhileShared(subscriptionCount: StateFlow<Int>, started: SharingStarted): Flow<T> =
    started.command(subscriptionCount)
        .distinctUntilChanged()
        .transformLatest {
            // transformLatest cancels the previous emitAll on each new distinct command. For
            // example, with WhileSubscribed, a count going from 0 to 1 yields START and upstream
            // starts, and a drop back to 0 yields STOP, which cancels it.
            when (it) {
                SharingCommand.START -> emitAll(this@flowWhileShared)
                // Nothing is emitted on stop, so a StateFlow target keeps its last value.
                SharingCommand.STOP, SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> emitAll(emptyFlow())
            }
        }
