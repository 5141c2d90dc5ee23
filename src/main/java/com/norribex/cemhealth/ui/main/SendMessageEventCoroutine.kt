/*
 * Suspending callable that hands each chat SSE event to the view model's receiveChatSSEMessage.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.health.ai.bean.ChatSSEEvent

internal class SendMessageEventCoroutine(val model: MainViewModel) {
    suspend operator fun invoke(value: ChatSSEEvent) {
        model.receiveChatSSEMessage(value)
    }
}
