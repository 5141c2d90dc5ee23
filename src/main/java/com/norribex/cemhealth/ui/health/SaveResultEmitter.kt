/*
 * When invoked, emits the Boolean carried by a successful save result into savingState; any other
 * result makes the cast throw.
 */
package com.norribex.cemhealth.ui.health

import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

class SaveResultEmitter(
    private val viewModel: HealthHistoryViewModel,
    private val result: Results<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.savingState.emit((result as Results.Success).data)
    }
}
