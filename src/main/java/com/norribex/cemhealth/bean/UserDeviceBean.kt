package com.norribex.cemhealth.bean

import device.DeviceType

/**
 * 用户绑定的设备信息
 */
data class UserDeviceBean(
    val deviceId: String = "",
    val deviceIotId: String = "",
    val deviceName: String = "",
    val deviceType: String = "",
    var userId: String = "",
    val mac: String = "",
    val pid: String = "",
    val vid: String = "",
    val sn: String = "",
    val lat: String = "",
    val lng: String = "",
    val bindTime: Long = 0,
    val latestTime: Long = 0,
    var isConnecting: Boolean = false,
    var isConnected: Boolean = false,
    var deviceTypeEnum: DeviceType
)
