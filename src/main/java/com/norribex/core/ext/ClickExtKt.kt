/*
 * Adds two click gates to a View: a time throttle that drops rapid repeat clicks, and a condition
 * check that sends each click to either the listener or a refusal callback.
 */
package com.norribex.core.ext

import android.view.View
import timber.log.Timber

fun View.setThrottledClickListener(listener: (View) -> Unit)
{
    // Captured by the click lambda, so each call keeps its own timer; starting at 0 lets the first
    // click pass.
    var lastTime = 0L

    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()

        // Ignore clicks within 500 ms of the last accepted one
        if (currentTime - lastTime > 500)
        {
            // Only accepted clicks reset the window: after a click at 0 ms, one at 300 ms is
            // dropped without moving it, and one at 600 ms fires.
            lastTime = currentTime

            listener(this)

            return@setOnClickListener
        }

        Timber.d("点击过快，取消触发")
    }
}

fun View.setOnClickWithCondition(condition: () -> Boolean, refuse: () -> Unit, listener: (View) -> Unit)
{
    this.setOnClickListener {
        if (condition())
        {
            listener(this)

            return@setOnClickListener
        }

        refuse()
    }
}
