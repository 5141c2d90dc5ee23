/*
 * Second click handler that likewise does nothing with the view.
 */
package com.norribex.cemhealth.ui.main

import android.view.View

internal object NoOpViewClickAlt : (View) -> Unit {
    override fun invoke(view: View) {}
}
