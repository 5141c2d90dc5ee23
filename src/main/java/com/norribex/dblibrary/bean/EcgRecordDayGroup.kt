/*
 * Holds the ECG measure records gathered under one measureDate string.
 */
package com.norribex.dblibrary.bean

data class EcgRecordDayGroup(
    val measureDate: String,
    val records: List<EcgMeasureRecordBean>
)
