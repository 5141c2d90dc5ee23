/*
 * Shows or hides the last-question row from each conversation list result. When the list is
 * non-empty, it displays the first conversation's name as the last question.
 */
package com.norribex.cemhealth.ui.ai

import android.view.View
import com.norribex.cemhealth.bean.ConversationListBean
import kotlinx.coroutines.flow.FlowCollector

class LastQuestionCollector(
    private val f: AIChatFragment
) : FlowCollector<Pair<Boolean, List<ConversationListBean>>> {
    override suspend fun emit(value: Pair<Boolean, List<ConversationListBean>>) {
        val (isSuccess, data) = value
        // A failed result changes nothing, so the row keeps whatever state it had before.
        if (isSuccess) {
            if (data.isEmpty()) {
                f.binding.llAiQuestionContainer.llLastQuestion.visibility = View.GONE
            } else {
                f.binding.llAiQuestionContainer.llLastQuestion.visibility = View.VISIBLE
                f.binding.llAiQuestionContainer.tvLastQuestion.text = data.first().conversationName
            }
        }

    }
}
