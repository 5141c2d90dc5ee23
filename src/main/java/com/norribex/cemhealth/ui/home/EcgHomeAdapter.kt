/*
 * Adapts a flat list of RecordData items for the ECG home screen: a device selector row, day group
 * headers and measurement child rows, plus a single placeholder row when the list is empty.
 * getItemViewType maps each item's class to a ViewType constant, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder picks its branch by that binding's type. Every click is
 * passed to the constructor callback with the view, the holder's current adapter position, the
 * view type and the item. Group rows flip their own isExpand flag and animate, but the adapter
 * never adds or removes child rows itself.
 */
package com.norribex.cemhealth.ui.home

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.HomeDeviceBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.LayoutChooseDeviceBinding
import com.norribex.cemhealth.databinding.LayoutEcgHomeListChildItemBinding
import com.norribex.cemhealth.databinding.LayoutEcgHomeListGroupItemBinding
import com.norribex.cemhealth.databinding.LayoutHomeNoDataItemBinding
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.EcgTools
import com.norribex.cemhealth.tools.ImageLoader
import com.norribex.cemhealth.tools.RecordDataTool
import com.norribex.core.base.viewholder.BaseBindingViewHolder
import com.norribex.core.ext.createBindingViewHolder
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.dblibrary.bean.EcgMeasureRecordBean

/**
 * Description：首页列表适配器
 */
class EcgHomeAdapter(private val itemClick: (View, Int, Int, RecordData) -> Unit) : RecyclerView.Adapter<BaseBindingViewHolder<ViewBinding>>() {
    /**
     * Holds the items shown, in display order; replaceData swaps the whole contents at once.
     */
    val records: MutableList<RecordData> = ArrayList<RecordData>()
    /**
     * Shared by every group row, so a tap on one header also blocks taps on other headers for the
     * next 500 ms.
     */
    private var lastClickTime: Long = 0
    private var deviceSelectEnabled: Boolean = false

    /**
     * Any unknown view type falls back to the placeholder layout, so inflation never fails on an
     * unexpected value.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewBinding> {
        return when (viewType) {
            ViewType.TYPE_NO_DATA -> {
                return parent.createBindingViewHolder(LayoutHomeNoDataItemBinding::inflate)
            }

            ViewType.TYPE_CHOOSE_DEVICE -> {
                return parent.createBindingViewHolder(LayoutChooseDeviceBinding::inflate)
            }

            ViewType.TYPE_GROUP -> {
                return parent.createBindingViewHolder(LayoutEcgHomeListGroupItemBinding::inflate)
            }

            ViewType.TYPE_CHILD -> {
                return parent.createBindingViewHolder(LayoutEcgHomeListChildItemBinding::inflate)
            }

            else -> {
                return parent.createBindingViewHolder(LayoutHomeNoDataItemBinding::inflate)
            }
        }
    }

    /**
     * Clears and refills the list, then redraws everything, since old positions no longer match
     * the new items.
     */
    fun replaceData(data: List<RecordData>) {
        records.clear()
        records.addAll(data)
        this.notifyDataSetChanged()
    }

    /**
     * Stores the flag and rebinds only the item at position 0.
     */
    fun setDeviceSelectEnabled(enabled: Boolean) {
        deviceSelectEnabled = enabled
        notifyItemChanged(0)
    }

    /**
     * An empty list still reports one item, so the placeholder row can appear.
     */
    override fun getItemCount(): Int {
        return if (records.isEmpty()) 1 else records.size
    }

    /**
     * When the list is empty, position 0 maps to the placeholder type, so onBindViewHolder never
     * indexes the empty list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (records.isEmpty()) {
            ViewType.TYPE_NO_DATA
        } else {
            when (records[position]) {
                is HomeDeviceBean -> ViewType.TYPE_CHOOSE_DEVICE
                is DataRecordGroupBean -> ViewType.TYPE_GROUP
                is DataRecordChildBean<*> -> ViewType.TYPE_CHILD
                else -> ViewType.TYPE_NO_DATA
            }
        }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewBinding>, position: Int) {
        val binding = holder.mBinding
        if (binding is LayoutChooseDeviceBinding) {
            val data = records[position]
            if (data is HomeDeviceBean) {
                // With no devices the label is cleared; the icon is left as it was.
                val isEmpty = data.devices.isNullOrEmpty()
                if (isEmpty) {
                    binding.tvSelect.text = ""
                } else {
                    // Shows the device whose id matches selectDeviceId, using the index that
                    // RecordDataTool.indexOfDevice returns.
                    val index = RecordDataTool.indexOfDevice(data.selectDeviceId, data.devices)
                    val deviceBean = data.devices?.get(index)
                    binding.tvSelect.text = deviceBean?.deviceName ?: ""
                    val connected = deviceBean?.enable == true
                    // Resource id 0 clears the icon for an enabled device; a disabled one shows
                    // the unbind icon.
                    binding.ivIcon.setImageResource(if (connected) 0 else R.mipmap.ic_unbind_icon)
                }
            }
            // Captures the item bound now, but the position is read when the click happens.
            binding.clOptionDevice.setOnClickListener {
                itemClick.invoke(it, holder.adapterPosition, ViewType.TYPE_CHOOSE_DEVICE, data)
            }
        } else if (binding is LayoutEcgHomeListGroupItemBinding) {
            val data = records[position]
            if (data is DataRecordGroupBean) {
                binding.tvDataRecordTime.text = DateUtils.formatWithPattern(data.day, "yyyy-MM-dd")
                // Sets the expanded or collapsed look at once, with no animation, so recycled rows
                // match the item's current flag.
                if (data.isExpand) {
                    binding.bottomView.alpha = 1f
                    binding.ivRightArrow.rotation = 180f
                } else {
                    binding.bottomView.alpha = 0f
                    binding.ivRightArrow.rotation = 90f
                }
            }
            binding.root.setThrottledClickListener {
                val d = data
                if (d is DataRecordGroupBean) {
                    // Example: a tap accepted at t=1000 makes a tap at t=1300 return early (300 <
                    // 500), while one at t=1600 goes through (600).
                    val interval = System.currentTimeMillis() - lastClickTime
                    if (interval < 500) return@setThrottledClickListener
                    lastClickTime = System.currentTimeMillis()
                    // A group with no children, or a null child list, does not toggle and does not
                    // call the callback.
                    if ((d.recordChildBeans?.size ?: 0) > 0) {
                        d.isExpand = !d.isExpand
                        if (d.isExpand) {
                            binding.bottomView.animate().alpha(1f).setDuration(500).setInterpolator(DecelerateInterpolator()).start()
                            binding.ivRightArrow.animate().rotation(180f).setDuration(500).start()
                        } else {
                            binding.bottomView.animate().alpha(0f).setDuration(500).setInterpolator(DecelerateInterpolator()).start()
                            binding.ivRightArrow.animate().rotation(90f).setDuration(500).start()
                        }
                        // Runs only after the flag has flipped, so the callback sees the new
                        // isExpand value.
                        itemClick.invoke(it, holder.adapterPosition, ViewType.TYPE_GROUP, d)
                    }
                }
            }
        } else if (binding is LayoutEcgHomeListChildItemBinding) {
            val data = records[position]
            if (data is DataRecordChildBean<*>) {
                if (data.data is EcgMeasureRecordBean) {
                    val recordBean = data.data as EcgMeasureRecordBean
                    binding.tvHeartRateState.text = binding.tvHeartRateState.resources.getString(EcgTools.getResultStringResId(recordBean.measureResult))
                    binding.tvHeartRateState.setTextColor(binding.tvHeartRateState.resources.getColor(EcgTools.colorForIndex(recordBean.measureResult)))
                    // An average of zero or less shows "--" instead of a number.
                    binding.tvHeartRate.text = if (recordBean.avgHeart > 0) recordBean.avgHeart.toString() else "--"

                    val base64 = recordBean.thumbnail
                    // An empty thumbnail clears the image, so a recycled row does not keep an
                    // earlier record's bitmap.
                    if (!TextUtils.isEmpty(base64)) {
                        ImageLoader.loadBase64(binding.ivEcgBitmap, base64)
                    } else {
                        binding.ivEcgBitmap.setImageBitmap(null)
                    }
                    binding.tvMeasureTime.text = DateUtils.formatWithPattern(recordBean.timestamp, "HH:mm").toString()
                    // A leads value of 0 shows "1L"; any other value shows "6L".
                    if (recordBean.leads == 0) {
                        binding.tvLeads.text = "1L"
                    } else {
                        binding.tvLeads.text = "6L"
                    }
                }

                // The last child of a group hides its divider and uses the rounded bottom
                // background to close the card.
                if (data.isBottom) {
                    binding.bottomView.visibility = View.INVISIBLE
                    binding.root.setBackgroundResource(R.drawable.bg_bottom_radius_white_shape)
                } else {
                    binding.bottomView.visibility = View.VISIBLE
                    binding.root.setBackgroundColor(binding.root.resources.getColor(R.color.white))
                }
            }
            // Like the other rows, passes the bound item and the click-time adapter position to
            // the callback.
            binding.root.setThrottledClickListener {
                itemClick.invoke(it, holder.adapterPosition, ViewType.TYPE_CHILD, data)
            }
        } else if (binding is LayoutHomeNoDataItemBinding) {
            // Do nothing
        }
    }

    /**
     * Each constant only needs to be distinct from the others; RecyclerView uses them to group
     * views for recycling.
     */
    object ViewType {
        const val TYPE_NO_DATA = 0x05
        const val TYPE_CHOOSE_DEVICE = 0x01
        const val TYPE_GROUP = 0x08
        const val TYPE_CHILD = 0x09
    }
}
