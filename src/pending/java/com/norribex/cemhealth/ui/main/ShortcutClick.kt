/*
 * Click listener that hands the clicked view itself to MainActivity.onShortcutClick.
 */
package com.norribex.cemhealth.ui.main

import android.view.View

internal class ShortcutClick(
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        onViewClick(p1)
    }

    fun onViewClick(view: View) {
        activity.onShortcutClick(view)
    }
}
