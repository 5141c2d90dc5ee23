/*
 * Applies removals emitted by the view model to the activity's conversation list, rebuilds the
 * history rows and toggles the empty-state image.
 */
package com.norribex.cemhealth.ui.main

import android.view.View
import com.norribex.cemhealth.bean.ConversationListBean
import kotlinx.coroutines.flow.FlowCollector

class ConversationFlowCollector(private val activity: MainActivity)
    : FlowCollector<Pair<Boolean, List<String>>> {
    override suspend fun emit(value: Pair<Boolean, List<String>>) {
        val (select, list) = value
        // Emissions with a false flag are ignored; list holds IDs to drop.
        if (select) {
            // The filtered copy is built before clearing because conversations is both source and
            // target.
            val copyList =
                activity.conversations.filter { !list.contains(it.conversationId) }
            activity.conversations.clear()
            activity.conversations.addAll(copyList)
            val newList = activity.buildHistoryItems(activity.conversations)
            // Submitting null first clears the adapter, so the new rows are shown as a fresh list.
            activity.conversationAdapter.submitList(null)
            activity.conversationAdapter.submitList(newList)
            // INVISIBLE hides the image but keeps its layout space.
            if (activity.conversations.isEmpty()) {
                activity.viewBinding.ivNoHistory.visibility = View.VISIBLE
            } else {
                activity.viewBinding.ivNoHistory.visibility = View.INVISIBLE
            }
        }
    }
}
