/*
 * Opens the send-material sheet as a child of the fragment, under a fixed tag.
 */
package com.norribex.cemhealth.ui.ai

class MaterialSheetOpener(
    private val f: AIChatFragment
) : () -> Unit {
    override fun invoke() {
        f.sheet.show(f.childFragmentManager, "SendMaterialSheet")
    }
}
