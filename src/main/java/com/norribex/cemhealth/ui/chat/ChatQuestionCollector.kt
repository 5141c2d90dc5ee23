/*
 * Forwards each emitted chat question list unchanged to the fragment's renderQuestions, so
 * rendering runs in the collecting coroutine.
 */
package com.norribex.cemhealth.ui.chat

import com.norribex.cemhealth.bean.ChatQuestion
import kotlinx.coroutines.flow.FlowCollector

class ChatQuestionCollector(
    private val fragment: AIChatListFragment
) : FlowCollector<List<ChatQuestion>> {
    override suspend fun emit(value: List<ChatQuestion>) {
        fragment.renderQuestions(value)
    }
}
