package com.norribex.cemhealth.ui.main

import com.norribex.health.ai.enums.Errors

/**
 * Passes the error's message on to the view model.
 */
class ErrorRetryAction(private val model: MainViewModel, private val error: Errors) : () -> Unit {

    /**
     * Invoked as a plain function; the error's message is shown as a toast.
     */
    override fun invoke() {
        model.showToastMessage(error.message)
    }
}
