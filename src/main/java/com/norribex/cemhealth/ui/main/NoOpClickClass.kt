/*
 * Click listener object; invoking it has no effect.
 */
package com.norribex.cemhealth.ui.main

import android.view.View

internal object NoOpClickClass : (View) -> Unit {
    override fun invoke(p1: View) {
        onViewClick(p1)
    }

    fun onViewClick(view: View) {
        // No operation.
    }
}
