/*
 * Confirming selects every conversation, deletes through the view model, then clicks the manage
 * toggle; cancel just dismisses.
 */
package com.norribex.cemhealth.ui.main

import app.ui.TipsDialog

class SelectAllHistoryListener(
    private val dialog: TipsDialog,
    private val activity: MainActivity) : TipsDialog.TipsClickListener {
    override fun onCancel() {
        dialog.dismiss()
    }

    override fun onConfirm() {
        dialog.dismiss()
        val allIds = activity.conversations.map { it.conversationId }
        activity.selectedConversationIds.addAll(allIds)
        // Deletion uses the whole selection, so earlier selected IDs are included too.
        activity.viewModel.deleteConversations(activity.selectedConversationIds.toList())
        activity.viewBinding.tvHistoryConversationManger.performClick()
    }
}
