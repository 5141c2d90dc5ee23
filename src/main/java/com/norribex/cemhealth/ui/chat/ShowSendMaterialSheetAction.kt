/*
 * Shows the fragment's send-material sheet through its child fragment manager under the tag
 * "SendMaterialSheet".
 */
package com.norribex.cemhealth.ui.chat

class ShowSendMaterialSheetAction(
    private val fragment: AIChatListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.sendMaterialSheet.show(fragment.childFragmentManager, "SendMaterialSheet")
    }
}
