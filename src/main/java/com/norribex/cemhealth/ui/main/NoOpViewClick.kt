/*
 * Click handler that ignores the clicked view and does nothing.
 */
package com.norribex.cemhealth.ui.main

import android.view.View

internal object NoOpViewClick : (View) -> Unit {
    override fun invoke(view: View) {}
}
