/*
 * Room relation result pairing one ECG measure record with the meter-data rows whose recordId
 * matches the record's id, ready for grouping by leads.
 */
package com.norribex.dblibrary.bean

import androidx.room.Embedded
import androidx.room.Relation

data class EcgRecordAndMeterBean(
    @Embedded val record: EcgMeasureRecordBean, // 只取一条
    @Relation(
        parentColumn = "id",        // 记录的主键列
        entityColumn = "recordId"       // EcgMeterDataBean 通联字段
    ) val meterDataList: List<EcgMeterDataBean> // 用 List，内部做分组
) {
    // 按 leads 分组
    fun getMeterDataMap(): Map<Int, List<EcgMeterDataBean>> {
        // groupBy keeps each lead's rows in the order Room returned them.
        return meterDataList.groupBy { it.leads }
    }
}
