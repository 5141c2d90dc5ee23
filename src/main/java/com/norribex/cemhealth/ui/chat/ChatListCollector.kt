/*
 * Collects the fragment's loading flow into a ChatListEmitter, suspending until that flow
 * completes.
 */
package com.norribex.cemhealth.ui.chat

class ChatListCollector(
    private val fragment: AIChatListFragment,
) {
    suspend operator fun invoke() {
        with(fragment) {
            viewModel.isLoadingFlow.collect(ChatListEmitter(this))
        }
    }
}
