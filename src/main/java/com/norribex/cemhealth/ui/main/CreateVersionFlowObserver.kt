/*
 * Counts changes to Room tables by adding one to a shared integer flow each time any watched table
 * is invalidated.
 */
package com.norribex.cemhealth.ui.main

import androidx.room.InvalidationTracker
import kotlinx.coroutines.flow.MutableStateFlow

class CreateVersionFlowObserver(
    vararg tableNames: String,
    private val flow: MutableStateFlow<Int>
) : InvalidationTracker.Observer(tableNames) {

    override fun onInvalidated(tables: Set<String>) {
        // The compare-and-set loop retries if another thread changed the value in between, so no
        // increment is lost.
        while (true) {
            val prevValue = flow.value
            val nextValue = prevValue + 1

            if (flow.compareAndSet(prevValue, nextValue)) break
        }
    }
}
