/*
 * Renders the health-history list. Each item's viewType picks one of five view holder classes, and
 * each item's ItemPosition picks its background drawable. The constructor callbacks are handed to
 * the holders that raise them. New lists arrive through ListAdapter and are diffed with
 * HealthHistoryDiffCallback.
 */
package com.norribex.cemhealth.ui.health

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.cemhealth.bean.ItemPosition

class HealthHistoryAdapter(
    private val onToggleChanged: (String, Boolean) -> Unit,
    private val onAddClicked: (String) -> Unit,
    private val onInputClick : (HealthHistoryItem,Int) -> Unit,
    private val onDeleteItem : (HealthHistoryItem) -> Unit,
    ) :
    ListAdapter<HealthHistoryItem, RecyclerView.ViewHolder>(HealthHistoryDiffCallback()) {

    /**
     * The item carries its own viewType, and onCreateViewHolder maps it to a holder class; an
     * unmapped value makes creation throw.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // 在这里给 itemView 设置背景
        holder.itemView.background = when (item.position) {
            // The background is set on every bind, before the holder-specific bind, so a recycled
            // view never keeps the shape of the item it showed before.
            ItemPosition.TOP -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_item_top_shape)
            ItemPosition.MIDDLE -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_item_middle_shape)
            ItemPosition.BOTTOM -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_item_bottom_shape)
            ItemPosition.SINGLE -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_item_single_shape)
        }

        // These casts rely on onCreateViewHolder having matched the holder to this item's
        // viewType. DiseaseInputViewHolder takes the item uncast because viewTypes 2, 4, 5 and 6
        // all share it.
        when (holder) {
            is HeaderViewHolder -> holder.bind(item as HealthHistoryItem.Header)
            is ToggleViewHolder -> holder.bind(item as HealthHistoryItem.Toggle)
            is DiseaseInputViewHolder -> holder.bind(item)
            is AddButtonViewHolder -> holder.bind(item as HealthHistoryItem.AddButton)
            is CommonDiseaseViewHolder -> holder.bindCommonDiseases(item as HealthHistoryItem.CommonDisease)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 ->
                HeaderViewHolder.create(parent)
            1 ->
                ToggleViewHolder.create(parent, onToggleChanged)
            // Four viewTypes share one holder, which receives both the input-click and delete
            // callbacks.
            2, 4, 5, 6 ->
                DiseaseInputViewHolder.create(parent,onInputClick,onDeleteItem)
            3 ->
                AddButtonViewHolder.create(parent, onAddClicked)
            // Type 7 reuses onAddClicked, so add-button and common-disease taps reach the same
            // callback.
            7 ->
                CommonDiseaseViewHolder.create(parent,onAddClicked)

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }
}
