/*
 * Reports whether the device's network provisioning ended connected.
 */
package com.norribex.healthble.callback

/**
 * 设备配网返回结果
 */
interface DeviceDistributionCallback {
    fun onDistributionNetworkState(connected: Boolean)
}
