/*
 * When invoked, copies a successful history result into the view model with populateFromBean, then
 * emits true on historyLoadedState, so observers react only after the data is in place.
 */
package com.norribex.cemhealth.ui.health

import com.norribex.cemhealth.bean.HealthHistoryBean
import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

class HealthHistoryLoadEmitter(
    private val viewModel: HealthHistoryViewModel,
    private val result: Results<HealthHistoryBean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.populateFromBean((result as Results.Success).data)
        viewModel.historyLoadedState.emit(true)
    }
}
