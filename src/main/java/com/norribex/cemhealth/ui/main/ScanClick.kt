package com.norribex.cemhealth.ui.main

import android.view.View

/**
 * Adapts MainActivity.startScan to a (View) -> Unit click listener.
 */
internal class ScanClick(
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        onViewClick(p1)
    }

    fun onViewClick(view: View) {
        activity.startScan()
    }
}
