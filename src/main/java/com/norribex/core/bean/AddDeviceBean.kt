/*
 * Holds the details of a device to add, as mutable strings that all default to empty.
 */
package com.norribex.core.bean

data class AddDeviceBean(

    var deviceName: String="",
    var deviceType: String="",
    var pid: String="",
    var vid: String="",
    var sn: String="",
    var key: String="",
    var mac: String="",
    var lat: String="",
    var lng: String="",
    var address: String="",
    var bluetoothName: String="",

)
