/*
 * Suspends while collecting the conversation id flow, handing each result to a
 * PendingQuestionCollector.
 */
package com.norribex.cemhealth.ui.chat

class PendingQuestionCollectJob(
    private val fragment: AIChatListFragment
) {
    suspend fun start() {
        fragment.viewModel.conversationIdsFlow.collect(PendingQuestionCollector(fragment))
    }
}
