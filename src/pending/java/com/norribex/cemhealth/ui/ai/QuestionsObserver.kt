/*
 * Suspends while collecting the view model's questions flow into a QuestionsCollector.
 */
package com.norribex.cemhealth.ui.ai

class QuestionsObserver(
    private val f: AIChatFragment
) {
    suspend fun observe() {
        f.viewModel.questions.collect(QuestionsCollector(f))
    }
}
