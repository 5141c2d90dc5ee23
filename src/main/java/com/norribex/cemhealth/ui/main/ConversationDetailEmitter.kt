/*
 * Converts a page of conversation details into chat messages through the view model and publishes
 * them on its chatMessages flow.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.ConversationDetailBean

class ConversationDetailEmitter(
    private val model: MainViewModel,
    private val data: List<ConversationDetailBean>,
    private val isLast: Boolean,
) {
    suspend fun run() {
        val chatMessages = model.toChatMessages(data, isLast)
        model.chatMessages.emit(chatMessages)
    }
}
