/*
 * Acts on a forgot-password request result. A success carrying true finishes the current view with
 * RESULT_OK. A false or null success is only printed, and so is any failure; neither one closes
 * the view.
 */
package com.norribex.user.service

import android.app.Activity
import com.norribex.core.base.view.IViewAction
import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

class ForgetPasswordResultHandler(private val currentActivity: IViewAction?) {

    suspend operator fun invoke(scope: CoroutineScope, results: Results<Boolean>) {
        when (results) {
            is Results.Success<Boolean> -> {
                println("Success" + results.data)
                // Comparing with true lets null data fall through, just as false does.
                if (results.data == true) {
                    currentActivity?.finishAndResult(Activity.RESULT_OK)
                }
            }
            is Results.Failure -> {
                println("Failure" + results.error.message)
            }
        }
    }
}
