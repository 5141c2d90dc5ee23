/*
 * Binds a yes/no radio-group row and reports user changes to onToggleChanged with the item's id;
 * create inflates the row and wraps it.
 */
package com.norribex.cemhealth.ui.health

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.cemhealth.databinding.LayoutHealthHistoryToggleItemBinding

class ToggleViewHolder(
    val viewBinding: LayoutHealthHistoryToggleItemBinding,
    val onToggleChanged: (String, Boolean) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(toggle: HealthHistoryItem.Toggle) {
        viewBinding.tvPastIllnessesTitle.text = toggle.label
        // The listener is removed first because check() fires it, which would report the recycled
        // row's restored state as a user change.
        viewBinding.rgHasDisease.setOnCheckedChangeListener(null)
        if (toggle.isEnabled) {
            viewBinding.rgHasDisease.check(R.id.rb_disease_yes)
        } else {
            viewBinding.rgHasDisease.check(R.id.rb_disease_no)
        }
        // Reported value is true only when the yes button is checked, and any other id gives
        // false; the lambda captures this bind's toggle id.
        viewBinding.rgHasDisease.setOnCheckedChangeListener { _, checkedId ->
            onToggleChanged(toggle.id, checkedId == viewBinding.rbDiseaseYes.id)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onToggleChanged: (String, Boolean) -> Unit
        ): RecyclerView.ViewHolder {
            val binding = LayoutHealthHistoryToggleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ToggleViewHolder(binding, onToggleChanged)
        }
    }
}
