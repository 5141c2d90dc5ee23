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
        // toList() passes a snapshot, so later changes to the selection don't alter this request.
        activity.getViewModel().deleteConversations(activity.getSelectedIds().toList())
        activity.getBinding().tvHistoryConversationManger.performClick()
    }
}
