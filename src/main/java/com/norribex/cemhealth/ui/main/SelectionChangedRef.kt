/*
 * Forwards each changed set of selected ids to MainActivity.onSelectionChanged as a (Set<String>)
 * -> Unit listener.
 */
package com.norribex.cemhealth.ui.main

internal class SelectionChangedRef(
    private val activity: MainActivity
) : (Set<String>) -> Unit {
    override fun invoke(p1: Set<String>) {
        onSelectionChange(p1)
    }

    fun onSelectionChange(selectedIds: Set<String>) {
        activity.onSelectionChanged(selectedIds)
    }
}
