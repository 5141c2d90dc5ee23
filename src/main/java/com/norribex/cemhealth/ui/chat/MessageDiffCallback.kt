/*
 * Lets a RecyclerView list adapter match chat messages across list updates by their id, then
 * redraw a matched row only when the message has changed.
 */
package com.norribex.cemhealth.ui.chat

import androidx.recyclerview.widget.DiffUtil
import com.norribex.cemhealth.bean.BaseChatMessage

class MessageDiffCallback : DiffUtil.ItemCallback<BaseChatMessage>() {
    override fun areItemsTheSame(oldItem: BaseChatMessage, newItem: BaseChatMessage): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BaseChatMessage, newItem: BaseChatMessage): Boolean {
        // DiffUtil calls this only for pairs that areItemsTheSame has already matched; false makes
        // that row rebind.
        return oldItem == newItem
    }
}
