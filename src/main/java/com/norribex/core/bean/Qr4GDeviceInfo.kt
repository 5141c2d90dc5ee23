package com.norribex.core.bean

import java.io.Serializable

/**
 * Serializable; all three fields stay empty until filled from a scan.
 */
class Qr4GDeviceInfo:Serializable{
    //设备类型 扫码获得
    var deviceType: String = ""
    //设备id 扫码获取
    var sn:String = ""
    // 扫码获取
    var key:String = ""
}
