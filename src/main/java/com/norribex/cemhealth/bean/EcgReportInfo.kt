/*
 * Plain value holder for the header fields of an ECG report; every property has a default, so it
 * can be constructed empty.
 */
package com.norribex.cemhealth.bean

data class EcgReportInfo(
    val userName: String = "",
    val sex: String = "",
    val age: Int = 0,
    val lead: Int = 0,
    val measureDevice: String = "",
    val measureTime: Long = 0L,
    val duration: Long = 0L,
    val avgHeart: Int = 0
)
