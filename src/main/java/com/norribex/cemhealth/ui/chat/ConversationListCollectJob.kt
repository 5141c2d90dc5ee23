/*
 * Suspends while collecting the conversation list flow, handing each result to a
 * ConversationListCollector.
 */
package com.norribex.cemhealth.ui.chat

class ConversationListCollectJob(
    private val fragment: AIChatListFragment
) {
    suspend fun start() {
        fragment.viewModel.conversationListFlow.collect(ConversationListCollector(fragment))
    }
}
