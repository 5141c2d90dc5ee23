/*
 * Suspends while collecting the view model's chat question flow, passing each list to a
 * ChatQuestionCollector.
 */
package com.norribex.cemhealth.ui.chat

class ChatQuestionCollectJob(
    private val fragment: AIChatListFragment
) {
    suspend fun start() {
        fragment.viewModel.chatQuestionsFlow.collect(ChatQuestionCollector(fragment))
    }
}
