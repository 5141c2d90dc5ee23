/*
 * Collects the view model's loading flow; each emission brings back the question panel.
 */
package com.norribex.cemhealth.ui.ai

class QuestionContainerObserver(
    private val f: AIChatFragment
) {
    suspend fun observe() {
        f.viewModel.isLoadingFlow.collect(QuestionContainerCollector(f))
    }
}
