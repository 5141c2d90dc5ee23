/*
 * Groups blood pressure records under one device id, defaulting to empty.
 */
package com.norribex.core.bean

data class BpHttpListRecordBean(
    val deviceId: String = "",
    val list: List<BpHttpRecordBean> = emptyList()
)
