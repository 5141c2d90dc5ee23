/*
 * Suspend block that collects viewModel.conversationListFlow with a ConversationListCollector, so
 * it stays suspended until that flow completes or is cancelled.
 */
package com.norribex.cemhealth.ui.main

import kotlinx.coroutines.CoroutineScope

internal class ConversationListCollectingCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.viewModel.conversationListFlow.collect(ConversationListCollector(activity))
    }
}
