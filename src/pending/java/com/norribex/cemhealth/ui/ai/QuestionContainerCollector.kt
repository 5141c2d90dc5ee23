package com.norribex.cemhealth.ui.ai

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class QuestionContainerCollector(
    private val f: AIChatFragment

) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Bring back the question panel over the chat list and drop the shown messages
        if (f.binding.llAiQuestionContainer.root.visibility == View.GONE) {
            f.binding.llAiQuestionContainer.root.visibility = View.VISIBLE
            // INVISIBLE keeps the chat list's layout space, unlike GONE.
            f.binding.rvChatList.visibility = View.INVISIBLE
        }
        // Clears on every emission, true or false, even if the panel was already shown.
        f.chatAdapter.clearMessages()
    }
}
