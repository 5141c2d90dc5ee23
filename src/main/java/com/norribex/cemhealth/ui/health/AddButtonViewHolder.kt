/*
 * Shows one add-button row of the health history list: the label comes from a
 * HealthHistoryItem.AddButton, and a tap passes that item's id to onAddClicked, so the caller can
 * tell which button was pressed.
 */
package com.norribex.cemhealth.ui.health

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.cemhealth.databinding.LayoutHealthHistoryAddButtonItemBinding
import com.norribex.core.ext.setThrottledClickListener

class AddButtonViewHolder(
    val viewBinding: LayoutHealthHistoryAddButtonItemBinding,
    val onAddClicked: (String) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(addButton: HealthHistoryItem.AddButton) {
        viewBinding.tvAddButton.text = addButton.text

        viewBinding.tvAddButton.setThrottledClickListener {
            // The id is read from the item given to this bind call, so a recycled holder reports
            // the item it was most recently bound to.
            onAddClicked(addButton.id)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onAddClicked: (String) -> Unit
        ): RecyclerView.ViewHolder {
            val binding = LayoutHealthHistoryAddButtonItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AddButtonViewHolder(binding, onAddClicked)
        }
    }
}
