/*
 * When isUpdateUI is true, emits deviceId paired with false on model's deleteState; otherwise does
 * nothing.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.core.http.Results

suspend fun MainViewModel.bpRemoteRecordListUpdate(isUpdateUI: Boolean, model: MainViewModel, deviceId: String, failure: Results.Failure) {
    if (isUpdateUI) {
        model.deleteState.emit(deviceId to false)
    }
}
