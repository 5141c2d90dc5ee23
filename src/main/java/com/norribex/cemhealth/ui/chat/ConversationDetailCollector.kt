/*
 * Applies each emitted message list to the chat screen: it swaps the question panel for the
 * message list, ends any pending refresh or load-more, shows the empty placeholder when there are
 * no messages, strips the <thinking> tag from content messages and submits the list to the
 * adapter.
 */
package com.norribex.cemhealth.ui.chat

import android.view.View
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatContentMessage
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger

class ConversationDetailCollector(
    private val fragment: AIChatListFragment
) : FlowCollector<List<BaseChatMessage>> {
    override suspend fun emit(value: List<BaseChatMessage>) {
        Logger.log("conversationDetailFlow:$value")
        // The swap runs only while the panel is still visible, so later emissions skip it.
        if (fragment.binding.llAiQuestionContainer.root.visibility == View.VISIBLE) {
            fragment.binding.llAiQuestionContainer.root.visibility = View.GONE
            fragment.binding.rvChatList.visibility = View.VISIBLE
        }
        // Refresh is checked first, so at most one of the two finish calls runs per emission.
        if (fragment.binding.refreshLayoutChat.isRefreshing) {
            fragment.binding.refreshLayoutChat.finishRefresh()
        } else if (fragment.binding.refreshLayoutChat.isLoading) {
            fragment.binding.refreshLayoutChat.finishLoadMore()
        }
        if (value.isEmpty()) {
            fragment.binding.rvChatList.visibility = View.GONE
            fragment.binding.llAiNoQuestionContainer.root.visibility = View.VISIBLE
        } else {
            fragment.binding.rvChatList.visibility = View.VISIBLE
            fragment.binding.llAiNoQuestionContainer.root.visibility = View.GONE
        }
        value.forEach { message ->
            if (message is ChatContentMessage) {
                // Messages are edited in place before submitList, e.g. "<thinking>abc" becomes
                // "abc".
                message.think = message.think.replace("<thinking>", "")
            }
        }
        fragment.adapter.submitList(value)
    }
}
