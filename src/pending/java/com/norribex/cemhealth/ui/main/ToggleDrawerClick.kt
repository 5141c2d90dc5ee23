/*
 * Click listener that toggles the main drawer at the start edge. An open drawer is closed;
 * otherwise prepareDrawer runs first and the drawer is then opened.
 */
package com.norribex.cemhealth.ui.main

import android.view.Gravity
import android.view.View

internal class ToggleDrawerClick(
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        toggleDrawer(p1)
    }

    fun toggleDrawer(view: View) {
        if (activity.binding.mainDrawerLayout.isDrawerOpen(Gravity.START)) {
            activity.binding.mainDrawerLayout.closeDrawers()
        } else {
            activity.prepareDrawer()
            activity.binding.mainDrawerLayout.open()
        }
    }
}
