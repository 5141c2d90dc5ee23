/*
 * Click listener object whose handler does nothing.
 */
package com.norribex.cemhealth.ui.main

import android.view.View

internal object NoOpClickFinal : (View) -> Unit {
    override fun invoke(p1: View) {
        onViewClick(p1)
    }

    fun onViewClick(view: View) {
        // No operation.
    }
}
