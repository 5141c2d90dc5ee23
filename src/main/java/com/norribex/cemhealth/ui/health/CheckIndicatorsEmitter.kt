/*
 * Holds one disease-list result and, when invoked, emits its data into the view model's
 * checkIndicatorsState.
 */
package com.norribex.cemhealth.ui.health

import com.norribex.cemhealth.bean.Disease
import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

class CheckIndicatorsEmitter(
    private val viewModel: HealthHistoryViewModel,
    private val result: Results<List<Disease>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast throws unless the result is Results.Success.
        viewModel.checkIndicatorsState.emit((result as Results.Success).data)
    }
}
