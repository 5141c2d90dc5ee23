package com.norribex.core.bean

/**
 * Description ：记录
 */
data class RecordBean constructor(
    val id: Int,
    val recordId: String,
    val beginTime: Long,
    val endTime: Long,
    val duration: Int,  //记录时长
    var userId: String,
    var deviceId: String //设备id

)
