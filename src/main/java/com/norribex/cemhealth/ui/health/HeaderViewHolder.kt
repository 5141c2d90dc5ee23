/*
 * Shows a section header row: bind sets the icon from the header's iconRes drawable resource and
 * sets the title text, and create inflates the layout against the RecyclerView parent without
 * attaching it.
 */
package com.norribex.cemhealth.ui.health

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.cemhealth.databinding.LayoutHealthHistoryHeaderItemBinding

class HeaderViewHolder(
    val viewBinding: LayoutHealthHistoryHeaderItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(header: HealthHistoryItem.Header) {
        viewBinding.ivHeader.setImageResource(header.iconRes)
        viewBinding.tvHeaderTitle.setText(header.title)
    }

    companion object {
        /**
         * Returns the base ViewHolder type, so an adapter's onCreateViewHolder can return the
         * result directly.
         */
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = LayoutHealthHistoryHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeaderViewHolder(binding)
        }
    }
}
