/*
 * Reacts to conversation list results: on success it shows or hides the last-question row with the
 * first conversation's name, shows the empty placeholder when there are no conversations, and
 * opens the first conversation when no messages are displayed yet.
 */
package com.norribex.cemhealth.ui.chat

import android.view.View
import com.norribex.cemhealth.bean.ConversationListBean
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger

class ConversationListCollector(
    private val fragment: AIChatListFragment
) : FlowCollector<Pair<Boolean, List<ConversationListBean>>> {
    override suspend fun emit(value: Pair<Boolean, List<ConversationListBean>>) {
        Logger.log("conversationListFlow:$value")
        val (isSuccess, list) = value
        // A false flag leaves the screen unchanged, including any running refresh.
        if (isSuccess) {
            if (list.isEmpty()) {
                fragment.binding.llAiQuestionContainer.llLastQuestion.visibility = View.GONE
            } else {
                fragment.binding.llAiQuestionContainer.llLastQuestion.visibility = View.VISIBLE
                // The first entry's name is shown, so list order decides which conversation
                // appears.
                val conversationName = list.first().conversationName
                fragment.binding.llAiQuestionContainer.tvLastQuestion.text = conversationName
            }
            if (list.isEmpty()) {
                fragment.binding.refreshLayoutChat.finishRefresh()
                fragment.binding.rvChatList.visibility = View.GONE
                fragment.binding.llAiNoQuestionContainer.root.visibility = View.VISIBLE
            } else if (fragment.adapter.messages.isEmpty()) {
                // Nothing is shown yet, so open the first conversation of the list
                val bean = list.first()
                fragment.viewModel.getConversationDetail(bean.conversationId, false)
            }
        }
    }
}
