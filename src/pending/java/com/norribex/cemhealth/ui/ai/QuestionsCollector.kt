/*
 * Passes every emitted list of chat questions straight to the fragment for display.
 */
package com.norribex.cemhealth.ui.ai

import com.norribex.cemhealth.bean.ChatQuestion
import kotlinx.coroutines.flow.FlowCollector

class QuestionsCollector(
    private val f: AIChatFragment

) : FlowCollector<List<ChatQuestion>> {
    override suspend fun emit(value: List<ChatQuestion>) {
        f.showChatQuestions(value)
    }
}
