package com.norribex.core.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads and writes macAddress under the JSON key "mac".
 */
class QrDeviceInfo : Serializable{
    //pid 扫码获取
    var pid: String = ""
    // mac 扫码获取
    @SerializedName("mac")
    var macAddress:String = ""
    //设备类型 扫码获得
    var deviceType: String = ""
    //设备名字，可自定义
    var deviceName: String = ""
}
