/*
 * Click listener object whose invoke ignores the clicked view.
 */
package com.norribex.cemhealth.ui.main

import android.view.View

internal object NoOpClickCase : (View) -> Unit {
    override fun invoke(p1: View) {
        onViewClick(p1)
    }

    fun onViewClick(view: View) {
        // No operation.
    }
}
