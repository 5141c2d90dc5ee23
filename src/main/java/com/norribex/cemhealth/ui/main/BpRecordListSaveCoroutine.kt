/*
 * Converts a successful blood-pressure list response through the model and saves the records to
 * the model's Room database. Then, if a UI refresh was requested, it emits the device id with
 * true.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.core.bean.BpHttpListRecordBean
import com.norribex.core.http.Results
import com.norribex.cemhealth.tools.DBTools

class BpRecordListSaveCoroutine(
    private val model: MainViewModel,
    private val results: Results.Success<BpHttpListRecordBean>,
    private val isUpdateUI: Boolean,
    private val deviceId: String
) {

    suspend fun run() {
        val list =
            model.convertBpRecordData(results.data).toMutableList()
        // The save finishes before the emit below, so listeners see true only after DBTools
        // returns.
        DBTools.saveBloodPressureRecords(model.healthRoomDatabase, list)
        if (isUpdateUI) {
            model.deleteState.emit(deviceId to true)
        }
    }


}
