/*
 * Notifies listeners of a device's new connection state by MAC.
 */
package com.norribex.healthble.callback

import com.norribex.healthble.DeviceState

interface BleConnectStateCallback {
    fun onConnectStateChanged(mac: String, state: DeviceState)
}
