/*
 * Feeds a RecyclerView with a flat list that mixes day header rows and temperature reading rows.
 * updateData replaces the whole list and the display unit. getItemViewType picks the header or
 * reading layout from each item's runtime type, and onCreateViewHolder and onBindViewHolder use
 * that code to inflate and fill the matching binding. Header clicks go to itemClick with the row
 * position and DATE_GROUP. lastClickTime is shared by all header rows, so a click on any header
 * soon after the last accepted one is dropped.
 */
package com.norribex.cemhealth.ui.record.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.LayoutDtDataRecordListChildItemBinding
import com.norribex.cemhealth.databinding.LayoutDtDataRecordListGroupItemBinding
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.TemperatureFormatter
import com.norribex.core.base.viewholder.BaseBindingViewHolder
import com.norribex.core.ext.createBindingViewHolder
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.dblibrary.bean.DtTempRecordBean
import holder.UploadStatusHolder.TemperatureUnit

class DtTemperatureRecordAdapter(
    private val itemClick: (View, Int, Int, RecordData) -> Unit
) : RecyclerView.Adapter<BaseBindingViewHolder<ViewBinding>>() {

    /**
     * View type codes returned by getItemViewType; DATE_GROUP is also passed as the type argument
     * of itemClick.
     */
    companion object {
        const val DATE_GROUP = 3
        const val DATE_CHILD = 4
    }

    /**
     * Time in milliseconds of the last header click passed on to itemClick. It starts at 0, so the
     * first click always passes.
     */
    private var lastClickTime = 0L

    /**
     * Public and mutable so a caller can insert or remove rows in place, in which case the caller
     * must send the matching notifyItem call itself.
     */
    val records: MutableList<RecordData> = mutableListOf()
    private var tempUnit:TemperatureUnit = TemperatureUnit.C
    /**
     * Clears and refills records, then redraws every row. tempUnit defaults to TemperatureUnit.C,
     * so a call without it also resets an earlier unit choice.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<RecordData>, tempUnit: TemperatureUnit = TemperatureUnit.C) {
        this.tempUnit = tempUnit
        records.clear()
        records.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records.size

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a DataRecordGroupBean, including child beans with any payload, gets
        // the child layout.
        return if (records[position] is DataRecordGroupBean) DATE_GROUP else DATE_CHILD
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewBinding>, i: Int) {
        when (val binding = holder.mBinding) {
            is LayoutDtDataRecordListGroupItemBinding -> {
                val data = records[i]
                if(data is DataRecordGroupBean){
                    binding.tvDataRecordTime.text = DateUtils.formatWithPattern(data.day,"yyyy-MM-dd")
                }
                binding.root.setThrottledClickListener {
                    if(data is DataRecordGroupBean){
                        // A click within 500 ms of the previous accepted header click returns
                        // without calling itemClick; for example, one at 1200 ms after one at 1000
                        // ms is ignored.
                        if (System.currentTimeMillis() - lastClickTime < 500) return@setThrottledClickListener
                        lastClickTime = System.currentTimeMillis()
                        // adapterPosition is read at click time instead of using i, so rows
                        // inserted or removed above since binding still give the current index.
                        itemClick.invoke(it, holder.adapterPosition, DATE_GROUP,data)
                    }
                }

            }
            is LayoutDtDataRecordListChildItemBinding -> {
                val data = records[i]
                if(data is DataRecordChildBean<*>) {
                    // Only DtTempRecordBean payloads fill the time and value texts.
                    if(data.data is DtTempRecordBean){
                        val boyRecord = data.data as DtTempRecordBean
                        binding.tvTime.text = DateUtils.formatWithPattern(boyRecord.timestamp,"yyyy-MM-dd HH:mm:ss")
                        // convertTemperature gets the unit's type and the stored value, and the
                        // unit string is appended with no space.
                        binding.tvRecordData.text = String.format("%s%s", TemperatureFormatter.convertTemperature(tempUnit.type,boyRecord.bodyTemperature), tempUnit.unit)
                    }

                    // The last child of a group drops its divider and takes the rounded bottom
                    // background. The else branch restores both because views are recycled between
                    // rows.
                    if (data.isBottom) {
                        binding.lineView.visibility = View.GONE
                        binding.root.setBackgroundResource(R.drawable.bg_bottom_radius_white_shape)
                    } else {
                        binding.lineView.visibility = View.VISIBLE
                        binding.root.setBackgroundColor(binding.root.resources.getColor(R.color.white))
                    }
                }

                binding.root.setThrottledClickListener {
                    // child rows take no action on click
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ViewBinding> {
        return if (DATE_GROUP == viewType) {
            parent.createBindingViewHolder(LayoutDtDataRecordListGroupItemBinding::inflate)
        } else {
            parent.createBindingViewHolder(LayoutDtDataRecordListChildItemBinding::inflate)
        }
    }
}
