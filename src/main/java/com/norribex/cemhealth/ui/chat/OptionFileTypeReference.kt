/*
 * Adapts the fragment to an (Int) -> Unit, so a selected file type code reaches
 * onSendMaterialOption.
 */
package com.norribex.cemhealth.ui.chat

class OptionFileTypeReference(
    private val receiver: AIChatListFragment,
) : (Int) -> Unit {

    fun onOptionFileTypeSelected(optionFileType: Int) {
        receiver.onSendMaterialOption(optionFileType)
    }

    override fun invoke(p1: Int) {
        onOptionFileTypeSelected(p1)
    }
}
