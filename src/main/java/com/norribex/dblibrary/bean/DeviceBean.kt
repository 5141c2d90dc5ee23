package com.norribex.dblibrary.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows one row per user and device, while the same deviceId may repeat under
 * other users. Column defaults apply only where SQL omits a column, so rows Room inserts from a
 * bean keep its Kotlin values.
 */
@Entity(tableName = "device", indices = [Index(value = ["userId", "deviceId"], unique = true)])
data class DeviceBean(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(defaultValue = "1")
    val id: Long = 0,
    //设备ID
    val deviceId: String = "",
    //设备Iot id
    val deviceIotId: String = "",
    //设备名称
    val deviceName: String = "",
    //设备类型
    val deviceType: String = "",
    //用户ID account
    var userId: String = "",
    val mac: String = "",
    //产品 ID
    val pid: String = "",
    //供应商 ID
    val vid: String = "",
    //点x 有验证用到 合作伙伴提供
    val sn: String = "",
    //合作伙伴密钥，设备连接验证用到
    @ColumnInfo(defaultValue = "")
    val key: String = "",
    //纬度
    val lat: String = "",
    //经度
    val lng: String = "",
    //绑定时间
    var bindTime: Long = 0,
    //修改时间
    var latestTime: Long = 0,
    //绑定状态 true 绑定  false 解绑
    @ColumnInfo(defaultValue = "true")
    var enable: Boolean = false,
    //固件版本号
    @ColumnInfo(defaultValue = "")
    var firmwareVersion: String = "",
)
