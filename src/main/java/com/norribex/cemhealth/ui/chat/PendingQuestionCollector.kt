/*
 * When a successful batch of conversation ids includes the open conversation, resets the chat: it
 * starts a new chat, empties the adapter and requests the conversation list again.
 */
package com.norribex.cemhealth.ui.chat

import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector

class PendingQuestionCollector(
    private val fragment: AIChatListFragment
) : FlowCollector<Pair<Boolean, List<String>>> {
    override suspend fun emit(value: Pair<Boolean, List<String>>) {
        val (isSuccess, list) = value
        if (isSuccess) {
            val conversationId = fragment.viewModel.conversationId
            // The open conversation is affected: clear it and reload the conversation list
            if (!TextUtils.isEmpty(conversationId) && list.contains(conversationId)) {
                fragment.viewModel.startNewChat()
                fragment.adapter.submitList(emptyList())
                fragment.viewModel.getConversationList(0L, 50)
            }
        }
    }
}
