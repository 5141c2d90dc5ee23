/*
 * Scrolls the chat RecyclerView to the last item of the adapter's current list.
 */
package com.norribex.cemhealth.ui.chat

class ScrollToBottomAction(
    private val fragment: AIChatListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.rvChatList.scrollToPosition(fragment.adapter.currentList.size - 1)
    }
}
