/*
 * Opens the fragment's record activity when more records are requested.
 */
package com.norribex.cemhealth.ui.home

internal class ViewMoreReference(private val receiver: HomeFragment) {
    fun onViewMoreRecord() {
        receiver.openRecordActivity()
    }
}
