/*
 * Click listener object that ignores every click.
 */
package com.norribex.cemhealth.ui.main

import android.view.View

internal object NoOpClickGoto : (View) -> Unit {
    override fun invoke(p1: View) {
        onViewClick(p1)
    }

    fun onViewClick(view: View) {
        // No operation.
    }
}
