/*
 * Pairs two required string identifiers for an added device, without defaults.
 */
package com.norribex.core.bean

data class AddDeviceResultBean(
    val deviceId:String,
    val deviceIotId:String,
)
