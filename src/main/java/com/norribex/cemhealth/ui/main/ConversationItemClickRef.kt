/*
 * Adapts MainActivity.onConversationClick into a (ConversationListBean) -> Unit item-click
 * listener that forwards each clicked item unchanged.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.ConversationListBean

internal class ConversationItemClickRef(
    private val activity: MainActivity
) : (ConversationListBean) -> Unit {
    override fun invoke(p1: ConversationListBean) {
        onItemClick(p1)
    }

    fun onItemClick(item: ConversationListBean) {
        activity.onConversationClick(item)
    }
}
