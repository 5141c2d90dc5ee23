/*
 * Holds a device's identity, location and binding data as a data class with generated equality and
 * copy.
 */
package com.norribex.core.bean

/**
 * Every parameter has a default, so a no-argument instance is possible; only userId and bindTime
 * can change after creation.
 */
data class DeviceBean(
    val id: Long = 0L,
    val deviceId: String = "",  //设备id
    val deviceIotId: String = "",  //设备实体id
    val deviceName: String = "",
    val deviceType: String = "",
    var userId: String = "",  //绑定用户id
    val mac: String = "",
    val pid: String = "",
    val vid: String = "", //厂商Id
    val sn: String = "",
    val lat: String = "",  //纬度
    val lng: String = "",  //经度
    var bindTime: Long = 0L,
    val latestTime: Long = 0L
)
