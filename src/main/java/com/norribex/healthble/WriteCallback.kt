/*
 * Logs the result of a BLE write at error level with the calling thread's name, and ignores the
 * progress counts and the written bytes.
 */
package com.norribex.healthble

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import app.logging.Logger

class WriteCallback : BleWriteCallback() {

    override fun onWriteSuccess(current: Int, total: Int, justWrittenData: ByteArray?) {
        Logger.error("onWriteSuccess ${Thread.currentThread().name}")
    }

    override fun onWriteFailure(exception: BleException?) {
        Logger.error("onWriteFailure:$exception ${Thread.currentThread().name}")
    }
}
