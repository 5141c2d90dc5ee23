/*
 * Launches the list and ID-flow collectors as separate coroutines so neither blocks the other.
 */
package com.norribex.cemhealth.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeConversations(activity: MainActivity) {
    launch {
        ConversationListCollectingCoroutine(activity)(this)
    }
    launch {
        collectConversationFlow(activity)
    }
}
