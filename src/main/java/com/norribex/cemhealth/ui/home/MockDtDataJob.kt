package com.norribex.cemhealth.ui.home

import com.norribex.cemhealth.tools.DBTools
import com.norribex.dblibrary.bean.DtTempRecordBean

internal class MockDtDataJob(private val dtTempRecords: MutableList<DtTempRecordBean?>) {
    suspend fun run() {
        // Saves the list as given, null entries dropped.
        DBTools.saveDtTempMeasureDatas(dtTempRecords.filterNotNull())
    }

}
