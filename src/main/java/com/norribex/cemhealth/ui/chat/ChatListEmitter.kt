package com.norribex.cemhealth.ui.chat

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ChatListEmitter(
    private val fragment: AIChatListFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) return
        with(fragment) {
            // Only a true emission reaches this block: it shows the question panel once,
            // then always empties the list.
            if (binding.llAiQuestionContainer.root.visibility == View.GONE) {
                binding.llAiQuestionContainer.root.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the list's layout space while the panel shows.
                binding.rvChatList.visibility = View.INVISIBLE
            }
            adapter.submitList(emptyList())
        }
    }
}
