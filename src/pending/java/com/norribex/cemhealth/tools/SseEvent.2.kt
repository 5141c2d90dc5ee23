package com.norribex.cemhealth.tools

import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.ChatStreamBean

data class SseEvent(val messageId:String,val data: ChatStreamBean?,val messageStatus: ChatMessageStatus)
