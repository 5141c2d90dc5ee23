/*
 * Suspends while collecting the chat message flow, handing each message list to a
 * ConversationDetailCollector.
 */
package com.norribex.cemhealth.ui.chat

class ConversationDetailCollectJob(
    private val fragment: AIChatListFragment,
) {
    suspend fun start() {
        fragment.viewModel.chatMessagesFlow
            .collect(ConversationDetailCollector(fragment))
    }
}
