/*
 * History list rows: either a date header or a conversation entry with a mutable selection flag.
 */
package com.norribex.cemhealth.bean

sealed interface ConversationHistoryList {
    data class DateHeader(val date: String) : ConversationHistoryList
    data class ChatItem(val chatData: ConversationListBean, var isSelected: Boolean = false) : ConversationHistoryList
}
