/*
 * Delivers new live breathing readings from the device to listeners.
 */
package com.norribex.healthble.callback

import com.norribex.communication.MeterBreatheInfo

interface DeviceMonitorCallback {
    fun onRealDataChanged(meterBreatheInfo: MeterBreatheInfo)
}
