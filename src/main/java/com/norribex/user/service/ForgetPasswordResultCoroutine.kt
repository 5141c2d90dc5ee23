/*
 * Prints a forget-password result; a Success whose data is true also sets the current activity's
 * content layout to -1, and a Failure prints only its error message.
 */
package com.norribex.user.service

import com.norribex.core.base.view.ActivityView
import com.norribex.core.http.Results

internal fun LoginServiceImpl.forgetPasswordResultCoroutine(
    results: Results<Boolean>,
    currentActivity: ActivityView?
) {
    if (results is Results.Success) {
        println("Success" + results.data)
        if (results.data) {
            // A null activity skips the layout change.
            currentActivity?.setContentLayout(-1)
        }
    } else if (results is Results.Failure) {
        println("Failure" + results.error.message)
    }
}
