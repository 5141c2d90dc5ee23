package com.norribex.cemhealth.ui.main

import com.norribex.core.http.Results

// A failed device time update is ignored.
suspend fun updateDeviceTimeFailure(failure: Results.Failure) {
}
