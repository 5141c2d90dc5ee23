/*
 * Delivers the device's SN information, as a DeviceSNInfo, to listeners.
 */
package com.norribex.healthble.callback

import com.norribex.healthble.bean.DeviceSNInfo

interface DeviceSNInfoCallback {

    fun onDeviceSNInfoResult(deviceSNInfo: DeviceSNInfo)
}
