/*
 * Shares one Handler bound to the main Looper, so every post or delayed post from any receiver
 * runs on the UI thread in the order queued.
 */
package com.norribex.core.ext

import android.os.Handler
import android.os.Looper

private var mainHandler = Handler(Looper.getMainLooper())


/**
 * Passing null clears every pending post on the shared handler, including ones queued by other
 * callers.
 */
fun Any.cancelPendingCallbacks() {
    mainHandler.removeCallbacksAndMessages(null)
}


fun Any.postOnMainThread(action: () -> Unit) {
    mainHandler.post { action() }
}

fun Any.postDelayedOnMainThread(delayMillis: Long, action: () -> Unit) {
    mainHandler.postDelayed({ action() }, delayMillis)
}
