package com.norribex.cemhealth.tools

import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.ChatStreamBean

/**
 * SSE单个事件数据模型
 */
data class SseEvent(
    val messageId: String = "",
    val data: ChatStreamBean?=null,
    val messageStatus: ChatMessageStatus
)
