/*
 * Cancel only closes the clear-history tips dialog; confirm closes it, deletes the selected
 * conversations, then clicks the manage toggle.
 */
package com.norribex.cemhealth.ui.main

import app.ui.TipsDialog

class ClearHistoryTipsListener(
    private val dialog: TipsDialog,
    private val activity: MainActivity) : TipsDialog.TipsClickListener {
    override fun onCancel() {
        dialog.dismiss()
    }

    override fun onConfirm() {
        dialog.dismiss()
        // toList hands the view model a copy of the selected IDs.
        activity.viewModel.deleteConversations(activity.selectedConversationIds.toList())
        activity.viewBinding.tvHistoryConversationManger.performClick()
    }
}
