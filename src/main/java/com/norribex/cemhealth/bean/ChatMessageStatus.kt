/*
 * The states a chat message can have: normal, thinking, answering, completed, errored or stopped
 * by the user.
 */
package com.norribex.cemhealth.bean

enum class ChatMessageStatus {
    NORMAL,
    THINKING,
    ANSWERING,
    ANSWER_COMPLETED,
    ANSWER_ERROR,
    USER_STOP_ANSWER
}
