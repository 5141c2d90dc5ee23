/*
 * Shows a conversation history list that mixes date headers with chat rows and lets chats be
 * picked for bulk actions. Items arrive through ListAdapter's submitted list and are compared by
 * HistoryDiffCallback. Each ChatItem carries its own isSelected flag, while selectedIds mirrors
 * the chosen conversation ids. setSelectionMode, clearSelection, selectAll and row clicks update
 * both the flags and the set, then pass the set to onSelectionChanged. Outside selection mode a
 * row click goes to onItemClick instead.
 */
package com.norribex.cemhealth.ui.ai

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.ConversationHistoryList
import com.norribex.cemhealth.bean.ConversationListBean

/**
 * onSelectionChanged receives the adapter's own selectedIds set, not a copy, so a caller that
 * keeps it sees later changes.
 */
class ConversationListAdapter(
    private val onItemClick: (ConversationListBean) -> Unit,
    private val onSelectionChanged: (Set<String>) -> Unit
) : ListAdapter<ConversationHistoryList, RecyclerView.ViewHolder>(HistoryDiffCallback()) {

    /**
     * Holds the conversationId values of selected chats; as a set it stores an id once even if the
     * same conversation is added twice.
     */
    private val selectedIds = mutableSetOf<String>()

    private var selectionMode = false

    /**
     * Turning the mode on keeps any existing flags; turning it off unchecks every ChatItem,
     * empties the set and reports the empty set. Either way every row is rebound so the checkboxes
     * show or hide.
     */
    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        if (!enabled) {
            currentList.forEach {
                if (it is ConversationHistoryList.ChatItem) {
                    it.isSelected = false
                }
            }
            selectedIds.clear()
            onSelectionChanged(selectedIds)
        }
        notifyDataSetChanged()
    }

    // 0: date header, 1: chat item
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so its two branches must cover every subtype of
        // ConversationHistoryList.
        return when (getItem(position)) {
            is ConversationHistoryList.DateHeader -> 0
            is ConversationHistoryList.ChatItem -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> DateViewHolder(inflater.inflate(R.layout.item_history_date_header, parent, false))
            1 -> ChatViewHolder(
                inflater.inflate(
                    R.layout.item_history_chat_item,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when {
            // The casts rely on getItemViewType and onCreateViewHolder pairing each holder type
            // with the matching item type.
            holder is DateViewHolder -> {
                holder.bind(item as ConversationHistoryList.DateHeader)
            }

            holder is ChatViewHolder -> holder.bind(item as ConversationHistoryList.ChatItem)
        }
    }

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws if the inflated layout lacks this id.
         */
        private val dateView: TextView = itemView.findViewById<TextView>(R.id.tv_date_header)!!

        fun bind(item: ConversationHistoryList.DateHeader) {
            dateView.text = item.date
        }
    }

    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_chat_title)!!
        private val appTagView: TextView = itemView.findViewById<TextView>(R.id.tv_chat_app_tag)!!
        private val deviceTagView: TextView = itemView.findViewById<TextView>(R.id.tv_chat_device_tag)!!
        private val selectCheckBox: CheckBox = itemView.findViewById<CheckBox>(R.id.checkbox_select)!!

        /**
         * Runs again whenever a holder is recycled, so every view is reset here, including
         * clearing and hiding empty tags, to avoid showing a previous row's values.
         */
        fun bind(item: ConversationHistoryList.ChatItem) {
            titleView.text = item.chatData.conversationName
            val app = item.chatData.identify
            if (!TextUtils.isEmpty(app)) {
                appTagView.text = app
                appTagView.visibility = View.VISIBLE
            } else {
                appTagView.text = ""
                appTagView.visibility = View.GONE
            }

            val device = item.chatData.deviceIdentify
            if (!TextUtils.isEmpty(device)) {
                deviceTagView.visibility = View.VISIBLE
                deviceTagView.text = device
            } else {
                deviceTagView.visibility = View.GONE
                deviceTagView.text = ""
            }

            selectCheckBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
            selectCheckBox.isChecked = item.isSelected


            // The listener is replaced on each bind so it captures this row's item. In selection
            // mode it flips the item's flag and updates the checkbox and the set directly, without
            // a rebind; for example, tapping a selected chat removes its id and reports the
            // smaller set.
            itemView.setOnClickListener {
                if (selectionMode) {
                    item.isSelected = !item.isSelected
                    selectCheckBox.isChecked = item.isSelected
                    if (item.isSelected) {
                        selectedIds.add(item.chatData.conversationId)
                    } else {
                        selectedIds.remove(item.chatData.conversationId)
                    }
                    onSelectionChanged(selectedIds)
                } else {
                    onItemClick(item.chatData)
                }
            }
        }
    }

    fun clearSelection() {
        // Outside selection mode nothing changes and onSelectionChanged is not called.
        if (!selectionMode) return
        currentList.forEach {
            if (it is ConversationHistoryList.ChatItem) {
                it.isSelected = false
            }
        }
        selectedIds.clear()
        onSelectionChanged(selectedIds)
        notifyDataSetChanged()
    }

    fun selectAll() {
        if (!selectionMode) return
        currentList.forEach {
            if (it is ConversationHistoryList.ChatItem) {
                it.isSelected = true
                // Date headers are skipped, and ids already in the set are not duplicated, so
                // calling this twice reports the same set.
                selectedIds.add(it.chatData.conversationId)
            }
        }
        onSelectionChanged(selectedIds)
        notifyDataSetChanged()
    }
}
