/*
 * Forwards each view click to the activity's handleClick method.
 */
package com.norribex.cemhealth.ui.main

import android.view.View

internal class ViewClickHandler(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.handleClick(view)
    }
}
