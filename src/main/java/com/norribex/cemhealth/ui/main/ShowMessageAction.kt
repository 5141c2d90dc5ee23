/*
 * No-argument callback that shows the stored message as a toast through the view model.
 */
package com.norribex.cemhealth.ui.main

internal class ShowMessageAction(private val model: MainViewModel, private val message: String) : ()->Unit {
    override fun invoke() {
        model.showToastMessage(message)
    }
}
