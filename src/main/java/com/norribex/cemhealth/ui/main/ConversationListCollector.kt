/*
 * Applies each (isRefresh, page) emission to the history list. A refresh first clears
 * activity.conversations, and a non-empty page is appended and the rebuilt items are submitted to
 * the adapter. The empty-state image and the active refresh or load-more indicator are then
 * updated.
 */
package com.norribex.cemhealth.ui.main

import android.view.View
import com.norribex.cemhealth.bean.ConversationListBean
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger as AppLogger

internal class ConversationListCollector(
    private val activity: MainActivity
) : FlowCollector<Pair<Boolean, List<ConversationListBean>>> {
    override suspend fun emit(value: Pair<Boolean, List<ConversationListBean>>) {
        AppLogger.log("conversationListFlow:$value")
        val isRefresh = value.first
        val conversationList = value.second
        // The first item's id becomes currentConversationId; an empty page leaves the list, the
        // current id and the adapter untouched.
        val firstConversation = conversationList.firstOrNull()
        if (isRefresh){
            activity.conversations.clear()
        }
        firstConversation?.let {
            activity.currentConversationId = it.id
            activity.conversations.addAll(
                value.second
            )
            val buildConversationItems = activity.buildHistoryItems(activity.conversations)
            activity.conversationAdapter.submitList(buildConversationItems)
        }
        if (activity.conversations.isEmpty()){
            activity.viewBinding.ivNoHistory.visibility = View.VISIBLE
        }else{
            activity.viewBinding.ivNoHistory.visibility = View.INVISIBLE
        }
        // Only the active indicator is finished: pull-to-refresh if it is refreshing, otherwise
        // load-more.
        if (activity.viewBinding.refreshLayoutHistory.isRefreshing) {
            activity.viewBinding.refreshLayoutHistory.finishRefresh()
        }else{
            activity.viewBinding.refreshLayoutHistory.finishLoadMore()
        }
    }
}
