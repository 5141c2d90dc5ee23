/*
 * Forwards a chosen file type number unchanged to the fragment's onOptionFileType handler.
 */
package com.norribex.cemhealth.ui.ai

class OptionFileTypeHandler(
    private val receiver: AIChatFragment
) : (Int) -> Unit {

    override fun invoke(fileType: Int) {
        receiver.onOptionFileType(fileType)

    }
}
