/*
 * Tells ListAdapter that two items are the same row when their ids match, and that the row needs
 * no rebind when equals reports them equal.
 */
package com.norribex.cemhealth.ui.health

import androidx.recyclerview.widget.DiffUtil
import com.norribex.cemhealth.bean.HealthHistoryItem

class HealthHistoryDiffCallback : DiffUtil.ItemCallback<HealthHistoryItem>() {
    override fun areItemsTheSame(oldItem: HealthHistoryItem, newItem: HealthHistoryItem): Boolean {
        return oldItem.id == newItem.id
    }
    override fun areContentsTheSame(oldItem: HealthHistoryItem, newItem: HealthHistoryItem): Boolean {
        return oldItem == newItem
    }
}
