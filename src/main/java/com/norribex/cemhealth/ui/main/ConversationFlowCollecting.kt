/*
 * Suspends while collecting the view model's conversation ID flow, passing each emission to
 * ConversationFlowCollector.
 */
package com.norribex.cemhealth.ui.main

internal suspend fun collectConversationFlow(activity: MainActivity) {
    activity.viewModel.conversationIdsFlow.collect(ConversationFlowCollector(activity))
}
