/*
 * Passes a picked time value to the fragment's loadDataForDay.
 */
package com.norribex.cemhealth.ui.home

internal class TimeDialogReference(private val receiver: HomeFragment) {
    fun onTimeSelected(time: Long) {
        receiver.loadDataForDay(time)
    }
}
