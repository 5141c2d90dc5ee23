/*
 * Produces an endless stream of non-decreasing distances. Each step adds a random 0 to 4 to the
 * shared counter and emits the new value, one second apart.
 */
package com.norribex.cemhealth.ui.main

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class LocationFlowCoroutine(
    private val distance: Ref.IntRef,
    private val random: Random
) {


    suspend fun run(collector: FlowCollector<Int?>) {
        // nextInt(5) yields 0..4, so a counter at 10 first emits a value in 10..14.
        distance.element = (distance.element + random.nextInt(5))
        collector.emit(distance.element)
        // The loop never exits on its own; it stops when the collecting coroutine is cancelled,
        // since delay is cancellable.
        while (true) {
            System.out.println("send:" + distance.element)

            delay(1000)

            distance.element = (distance.element + random.nextInt(5))
            collector.emit(distance.element)
        }
    }


}
