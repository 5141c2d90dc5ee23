/*
 * Event carrying a BLE connection state change for a device MAC.
 */
package com.norribex.cemhealth.event

import com.norribex.healthble.ConnectionState

class BleStateEvent(
    val mac: String? = "",
    val state: ConnectionState
)
