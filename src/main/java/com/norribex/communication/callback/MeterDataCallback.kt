/*
 * Listener interface whose one method receives meter data as raw bytes.
 */
package com.norribex.communication.callback

interface MeterDataCallback {
    fun meterRealDataChanged(byteArray: ByteArray)
}
