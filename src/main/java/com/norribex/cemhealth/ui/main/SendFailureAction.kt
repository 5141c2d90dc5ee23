/*
 * No-argument callback that shows the send-message-failure toast through the view model.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.R

internal class SendFailureAction(private val model: MainViewModel) : () -> Unit {
    override fun invoke() {
        model.showToastResource(R.string.send_message_failure)
    }
}
