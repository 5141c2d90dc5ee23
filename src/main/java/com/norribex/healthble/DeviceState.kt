/*
 * Connection states reported for a device, including Bluetooth switched off.
 */
package com.norribex.healthble

enum class DeviceState {
    NONE, CONNECTING, CONNECTED, DISCONNECTED, BLUETOOTH_OFF
}
