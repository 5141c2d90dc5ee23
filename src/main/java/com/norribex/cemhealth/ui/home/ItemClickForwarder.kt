/*
 * Forwards a record item click, with its view, positions and record, directly to the fragment's
 * onRecordItemClick.
 */
package com.norribex.cemhealth.ui.home

import android.view.View
import com.norribex.cemhealth.bean.RecordData

internal class ItemClickForwarder(private val receiver: HomeFragment) {
    fun onItemClick(v: View, groupPosition: Int, childPosition: Int, data: RecordData) {
        receiver.onRecordItemClick(v, groupPosition, childPosition, data)
    }

}
