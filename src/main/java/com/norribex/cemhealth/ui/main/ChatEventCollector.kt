/*
 * Singleton flow collector that hands each emitted chat SSE event to collectEvent, whose body
 * ignores the event.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.health.ai.bean.ChatSSEEvent
import kotlinx.coroutines.flow.FlowCollector

internal object ChatEventCollector : FlowCollector<ChatSSEEvent> {
    override suspend fun emit(value: ChatSSEEvent) {
        collectEvent(value)
    }

    suspend fun collectEvent(value: ChatSSEEvent) {
        // 收集到的事件不做处理
    }
}
