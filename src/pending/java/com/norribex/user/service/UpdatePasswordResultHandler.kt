/*
 * Handles a boolean result: a success carrying true masks the stored password on the IO
 * dispatcher, then finishes the view with RESULT_OK.
 */
package com.norribex.user.service

import android.app.Activity
import com.norribex.core.base.view.IViewAction
import com.norribex.core.http.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdatePasswordResultHandler(
    private val action: IViewAction?,
    private val service: LoginServiceImpl,
) {
    suspend operator fun invoke(results: Results<Boolean>) {
        if (results is Results.Success) {
            println("Success${results.data}")
            // A success carrying false only prints, so the view stays open.
            if (results.data) {
                // The password is masked before finishing, so RESULT_OK follows the database
                // write.
                withContext(Dispatchers.IO) {
                    UpdatePasswordSaveBlock(service).invoke()
                }
                action?.finishAndResult(Activity.RESULT_OK)
                return
            }
        } else if (results is Results.Failure) {
            println("Failure${results.error.message}")
        }
    }
}
