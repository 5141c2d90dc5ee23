/*
 * Routes a blood-pressure list response by its result type. A success is handed to
 * BpRecordListSaveCoroutine on the main dispatcher; a failure reports the device id with false on
 * deleteState.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.core.bean.BpHttpListRecordBean
import com.norribex.core.http.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BpRecordResultCoroutine(
    private val isUpdateUI: Boolean,
    private val model: MainViewModel,
    private val deviceId: String
) {


    suspend fun run(results: Results<BpHttpListRecordBean>) {
        if (results is Results.Success<BpHttpListRecordBean>) {
            // The save and its emit both run on Dispatchers.Main, and run suspends until they
            // finish.
            withContext(
                Dispatchers.Main
            ) {
                BpRecordListSaveCoroutine(
                    model, results,
                    isUpdateUI, deviceId
                ).run()
            }
            return
        }
        // A Failure when isUpdateUI is false, or any other result type, ends without emitting
        // anything.
        if (results is Results.Failure && isUpdateUI) {
            model.deleteState.emit(
                deviceId to false
            )
        }
    }


}
