/*
 * Feeds each emitted chat message list into the fragment's chat adapter. If the question panel is
 * still visible, it first hides that panel and shows the chat list, so the swap happens only on
 * the first list that arrives while the panel is up.
 */
package com.norribex.cemhealth.ui.ai

import android.view.View
import com.norribex.cemhealth.bean.BaseChatMessage
import kotlinx.coroutines.flow.FlowCollector

class ChatMessagesCollector(
    private val f: AIChatFragment

) : FlowCollector<List<BaseChatMessage>> {
    override suspend fun emit(value: List<BaseChatMessage>) {
        // Switch from the question panel to the chat list once messages arrive
        if (f.binding.llAiQuestionContainer.root.visibility == View.VISIBLE) {
            f.binding.llAiQuestionContainer.root.visibility = View.GONE
            f.binding.rvChatList.visibility = View.VISIBLE
        }
        f.chatAdapter.submitMessages(value)

    }
}
