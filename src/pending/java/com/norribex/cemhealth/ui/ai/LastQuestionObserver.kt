/*
 * Suspends while collecting the view model's conversation list flow into a LastQuestionCollector.
 */
package com.norribex.cemhealth.ui.ai

class LastQuestionObserver(
    private val f: AIChatFragment
) {
    suspend fun observe() {
        f.viewModel.conversationListFlow.collect(LastQuestionCollector(f))
    }
}
