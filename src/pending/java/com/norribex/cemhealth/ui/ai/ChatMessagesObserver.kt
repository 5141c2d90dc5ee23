/*
 * Suspends while collecting the view model's chat message flow into a ChatMessagesCollector.
 */
package com.norribex.cemhealth.ui.ai

class ChatMessagesObserver(private val f: AIChatFragment) {
    suspend fun observe() {
        f.viewModel.chatMessages.collect(ChatMessagesCollector(f))
    }
}
