/*
 * Click listener object that does nothing when invoked.
 */
package com.norribex.cemhealth.ui.main

import android.view.View

internal object NoOpClickCatch : (View) -> Unit {
    override fun invoke(p1: View) {
        onViewClick(p1)
    }

    fun onViewClick(view: View) {
        // No operation.
    }
}
