/*
 * Tells listeners which named command task ran past its timeout.
 */
package com.norribex.healthble.callback

/**
 * 蓝牙Task超时时回调
 *
 */
interface TaskTimeoutCallback {
    fun onTaskTimeout(taskName: String)
}
