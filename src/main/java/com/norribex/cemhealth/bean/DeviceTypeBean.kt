/*
 * Groups a nullable, mutable list of user devices under one device name and type.
 */
package com.norribex.cemhealth.bean

class DeviceTypeBean(
    val deviceName: String,
    val deviceType: String,
    val devices: MutableList<UserDeviceBean>?
)
