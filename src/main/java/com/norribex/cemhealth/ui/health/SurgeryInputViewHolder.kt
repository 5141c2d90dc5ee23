/*
 * Binds one surgery entry row: the title gets a leading bullet, and a null surgery name or date
 * shows as an empty field. Taps on the name and date views report the item's id plus a field index
 * to onInputClick, and the delete icon hands the whole item to deleteItem. create inflates the row
 * layout and wraps it with these callbacks.
 */
package com.norribex.cemhealth.ui.health

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.cemhealth.databinding.LayoutHealthHistorySurgeryInputItemBinding
import com.norribex.core.ext.setThrottledClickListener

/**
 * Surgery Input ViewHolder
 *
 * 手术输入框视图持有者
 */
class SurgeryInputViewHolder(
    val viewBinding: LayoutHealthHistorySurgeryInputItemBinding,
    val onInputClick: (String, Int) -> Unit,
    val deleteItem: (HealthHistoryItem) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(surgeryInput: HealthHistoryItem.SurgeryInput) {
        viewBinding.tvItemTitle.text = "· ${surgeryInput.title}"
        viewBinding.tvSurgeryName.text = surgeryInput.surgeryName ?: ""
        viewBinding.tvDateSurgery.text = surgeryInput.surgeryDate ?: ""
        
        // 设置点击事件
        viewBinding.tvSurgeryName.setThrottledClickListener {
            onInputClick(surgeryInput.id, 0) // 0: 手术名称
        }
        
        viewBinding.tvDateSurgery.setThrottledClickListener {
            onInputClick(surgeryInput.id, 1) // 1: 手术日期
        }
        viewBinding.ivDeleteItem.setThrottledClickListener {
            deleteItem(surgeryInput)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onInputClick: (String, Int) -> Unit,
            deleteItem: (HealthHistoryItem) -> Unit
        ): RecyclerView.ViewHolder {
            val binding = LayoutHealthHistorySurgeryInputItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SurgeryInputViewHolder(binding, onInputClick, deleteItem)
        }
    }
}
