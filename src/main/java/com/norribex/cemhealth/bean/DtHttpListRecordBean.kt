/*
 * Pairs a device id with its list of records, and both default to empty values.
 */
package com.norribex.cemhealth.bean

data class DtHttpListRecordBean (
    val deviceId: String = "",
    val list:List<DtHttpRecordBean> = emptyList()
)
