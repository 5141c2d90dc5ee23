package com.norribex.cemhealth.ui.main

import com.norribex.health.ai.enums.Errors

/**
 * Passes the error's message on to the view model.
 */
class ErrorMessageAction(private val model: MainViewModel, private val error: Errors) : () -> Unit {

    /**
     * Does the same as ErrorRetryAction: the message is shown as a toast.
     */
    override fun invoke() {
        model.showToastMessage(error.message)
    }
}
