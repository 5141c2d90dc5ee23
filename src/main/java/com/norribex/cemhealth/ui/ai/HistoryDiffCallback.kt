/*
 * Tells ListAdapter's diffing which history entries are the same entry and whether they changed,
 * so only affected rows are moved or rebound.
 */
package com.norribex.cemhealth.ui.ai

import androidx.recyclerview.widget.DiffUtil
import com.norribex.cemhealth.bean.ConversationHistoryList

/**
 * Headers match by date and chats by chatData.id. A header never matches a chat.
 */
class HistoryDiffCallback : DiffUtil.ItemCallback<ConversationHistoryList>() {
    override fun areItemsTheSame(oldItem: ConversationHistoryList, newItem: ConversationHistoryList): Boolean {
        return when {
            oldItem is ConversationHistoryList.DateHeader && newItem is ConversationHistoryList.DateHeader -> {
                oldItem.date == newItem.date
            }

            oldItem is ConversationHistoryList.ChatItem && newItem is ConversationHistoryList.ChatItem -> {
                oldItem.chatData.id == newItem.chatData.id
            }

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ConversationHistoryList, newItem: ConversationHistoryList): Boolean {
        // Contents are compared with equals, so the way ConversationHistoryList's subtypes define
        // equality decides whether a row is rebound.
        return oldItem == newItem
    }
}
