/*
 * Feeds a RecyclerView home list that mixes five row kinds: a device chooser, a usage statistics
 * block, month group headers, individual record rows and a single no-data placeholder. Callers
 * fill the public items list through setData. getItemViewType maps each RecordData subtype to a
 * code from 1 to 5, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * dispatches on that binding class to fill the row. Clicks on the device chooser, group headers
 * and record rows go back through the itemClick lambda with the clicked view, the current adapter
 * position, the row's type code and its bean. Group headers flip their own isExpand flag before
 * reporting, so the bean the caller receives already holds the new state.
 */
package com.norribex.cemhealth.ui.home

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.HomeDeviceBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.LayoutChooseDeviceBinding
import com.norribex.cemhealth.databinding.LayoutHomeListChildItemBinding
import com.norribex.cemhealth.databinding.LayoutHomeListGroupItemBinding
import com.norribex.cemhealth.databinding.LayoutHomeListStatisticsItemBinding
import com.norribex.cemhealth.databinding.LayoutHomeNoDataItemBinding
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.DurationFormatter
import com.norribex.cemhealth.tools.RecordDataTool
import com.norribex.core.base.viewholder.BaseBindingViewHolder
import com.norribex.core.ext.createBindingViewHolder
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.dblibrary.bean.RecordBean

/**
 * itemClick receives the view, the adapter position at click time, the type code used by
 * getItemViewType (1, 3 or 4 here) and the bound bean; statistics and no-data rows never call it.
 */
class HomeAdapter(
    private val itemClick: (View, Int, Int, RecordData) -> Unit,
) : RecyclerView.Adapter<BaseBindingViewHolder<ViewBinding>>() {

    /**
     * Rows in display order; setData replaces its contents, and an empty list is shown as one
     * placeholder row rather than zero rows.
     */
    val items: MutableList<RecordData> = mutableListOf()

    private var showEmpty: Boolean = false
    /**
     * Time of the last accepted group-header tap in milliseconds; it is shared by every group row,
     * so a tap on any header within 500 ms of the previous accepted one is dropped.
     */
    private var lastClickTime: Long = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewBinding> {
        // The codes must match getItemViewType; any code other than 1 to 4, including 5, falls to
        // the no-data layout.
        return when (viewType) {
            //设备选择
            1 -> parent.createBindingViewHolder(LayoutChooseDeviceBinding::inflate)
            //统计
            2 -> parent.createBindingViewHolder(LayoutHomeListStatisticsItemBinding::inflate)
            //分组item
            3 -> parent.createBindingViewHolder(LayoutHomeListGroupItemBinding::inflate)
            //子item
            4 -> parent.createBindingViewHolder(LayoutHomeListChildItemBinding::inflate)

            //没有数据情况
            else -> parent.createBindingViewHolder(LayoutHomeNoDataItemBinding::inflate)
        }
    }

    /**
     * Copies the given rows into items and redraws the whole list, since no per-row difference is
     * computed.
     */
    fun setData(data: List<RecordData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Stores the flag and rebinds only position 0, the row that holds the placeholder when items
     * is empty.
     */
    fun setShowEmpty(showEmpty: Boolean) {
        this.showEmpty = showEmpty
        notifyItemChanged(0)
    }

    /**
     * An empty list still reports one row so the placeholder from view type 5 is shown; otherwise
     * the count is the list size.
     */
    override fun getItemCount(): Int {
        if (items.isEmpty()) {
            return 1
        }
        return items.size
    }

    /**
     * Returns 5 for the empty case before indexing, so items[position] is only read when the list
     * has rows; a bean of any other RecordData type also gets 5.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.isEmpty()) {
            return 5
        }
        val recordData = items[position]
        return when (recordData) {
            //设备选择框
            is HomeDeviceBean -> {
                1
            }

            //统计
            is HomeStatisticsBean -> {
                2
            }

            //分组条目
            is DataRecordGroupBean -> {
                3
            }

            //记录条目
            is DataRecordChildBean<*> -> {
                4
            }

            else -> {
                //无数据情况
                5
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ViewBinding>,
        position: Int
    ) {
        // Dispatch is by binding class, which onCreateViewHolder fixed from the view type;
        // branches for types 1 to 4 only run when items is non-empty, so items[position] is in
        // range there.
        when (val binding = holder.mBinding) {
            /**
             * 选择设备
             */
            is LayoutChooseDeviceBinding -> {
                val data = items[position]
                if (data is HomeDeviceBean) {
                    if (data.devices.isNullOrEmpty()) {
                        //无设备无绑定
                        binding.tvSelect.text = ""
                    } else {
                        //获取设备在集合中的下标
                        val index = RecordDataTool.indexOfDevice(data.selectDeviceId, data.devices)
                        //选中的设备
                        val selectDevice = data.devices?.get(index)
                        //显示设备名称
                        binding.tvSelect.text = selectDevice?.deviceName ?: ""
                        // An enabled device gets resource 0, which clears the icon; a disabled or
                        // missing selection shows the unbind icon.
                        binding.ivIcon.setImageResource(
                            if (selectDevice?.enable == true) 0 else R.mipmap.ic_unbind_icon
                        )

                    }
                }
                //点击事件
                binding.clOptionDevice.setOnClickListener {
                    // adapterPosition is read when the tap happens, so the reported index follows
                    // any moves since binding.
                    itemClick.invoke(it, holder.adapterPosition, 1, data)
                }
            }

            /**
             * 统计
             */
            is LayoutHomeListStatisticsItemBinding -> {
                val data = items[position]
                if (data is HomeStatisticsBean) {
                    //使用天数
                    binding.tvUseDays.text = data.useDays.toString()
                    binding.tvUseCountTitle.text =
                        binding.root.resources.getString(
                            R.string.home_use_days,
                            binding.root.resources.getString(
                                R.string.count
                            )
                        )

                    //使用总时间
                    if (data.useTotalTime < 60) {
                        //单位是分钟
                        binding.tvTotalTime.text = String.format("%d", data.useTotalTime)
                        // Under 60, for example useTotalTime = 45, the text is "45" and the title
                        // gets the minute unit.
                        binding.tvUseTotalTimeTitle.text =
                            binding.root.resources.getString(
                                R.string.home_use_total_time,
                                binding.root.resources.getString(
                                    R.string.minute
                                )
                            )
                    } else {
                        //单位是小时
                        binding.tvTotalTime.text = DurationFormatter.formatMinutes(data.useTotalTime)
                        // From 60 up the same minute value is passed to formatMinutes and the
                        // title gets the hour unit, so 60 is the first value shown in hours.
                        binding.tvUseTotalTimeTitle.text =
                            binding.root.resources.getString(
                                R.string.home_use_total_time,
                                binding.root.resources.getString(
                                    R.string.hour
                                )
                            )
                    }

                    //平均时长
                    if (data.useAvgTime < 60) {
                        //单位是分钟
                        binding.tvAvgTime.text = String.format("%d", data.useAvgTime)
                        // The average title takes two arguments: the time unit chosen by the same
                        // 60 threshold and the count unit.
                        binding.tvAvgTimeTitle.text =
                            binding.root.resources.getString(
                                R.string.home_avg_time,
                                binding.root.resources.getString(
                                    R.string.minute
                                ),
                                binding.root.resources.getString(
                                    R.string.count
                                )
                            )
                    } else {
                        //单位是小时
                        binding.tvAvgTime.text = DurationFormatter.formatMinutes(data.useAvgTime)
                        binding.tvAvgTimeTitle.text =
                            binding.root.resources.getString(
                                R.string.home_avg_time,
                                binding.root.resources.getString(
                                    R.string.hour
                                ),
                                binding.root.resources.getString(
                                    R.string.count
                                )
                            )
                    }
                }

            }

            /**
             * 分组条目
             */
            is LayoutHomeListGroupItemBinding -> {
                val data = items[position]
                if (data is DataRecordGroupBean) {
                    // The group date is formatted with only year and month.
                    binding.tvDataRecordTime.text = DateUtils.formatWithPattern(data.day, "yyyy-MM")
                    // The resting alpha and rotation are set on every bind because recycled header
                    // views keep whatever state a previous row left; they equal the animation end
                    // values below.
                    if (data.isExpand) {
                        binding.bottomView.alpha = 1F
                        binding.ivRightArrow.rotation = 180F
                    } else {
                        binding.bottomView.alpha = 0F
                        binding.ivRightArrow.rotation = 90F
                    }
                }
                // 点击事件
                binding.root.setThrottledClickListener {
                    // data is the bean captured at bind time, not re-read from items when the tap
                    // arrives.
                    if (data is DataRecordGroupBean) {
                        // 防止快速点击
                        if (System.currentTimeMillis() - lastClickTime < 500) {
                            // This check runs in addition to setThrottledClickListener and uses
                            // the adapter-wide lastClickTime.
                            return@setThrottledClickListener
                        }
                        // The time is recorded before the empty-children check, so a tap on an
                        // empty group still blocks other group taps for 500 ms.
                        lastClickTime = System.currentTimeMillis()

                        // 检查列表是否为空
                        if (!data.recordChildBeans.isNullOrEmpty()) {
                            // 切换展开/收起状态
                            data.isExpand = !data.isExpand

                            // 动画效果
                            if (data.isExpand) {
                                // Both animations run 500 ms, matching the tap guard, and end at
                                // the same alpha and rotation that bind uses for that state, so a
                                // later rebind shows no jump.
                                binding.bottomView.animate()
                                    .alpha(1F)
                                    .setDuration(500L)
                                    .setInterpolator(DecelerateInterpolator())
                                    .start()
                                binding.ivRightArrow.animate()
                                    .rotation(180F)
                                    .setDuration(500L)
                                    .start()
                            } else {
                                binding.bottomView.animate()
                                    .alpha(0F)
                                    .setDuration(500L)
                                    .setInterpolator(DecelerateInterpolator())
                                    .start()
                                binding.ivRightArrow.animate()
                                    .rotation(90F)
                                    .setDuration(500L)
                                    .start()
                            }

                            // Only reached when the group has children; the bean already has its
                            // toggled isExpand, and a group with no children is neither toggled
                            // nor reported.
                            itemClick.invoke(it, holder.adapterPosition, 3, data)
                        }
                    }
                }
            }
            /**
             * 子条目
             */
            is LayoutHomeListChildItemBinding -> {
                val data = items[position]

                if (data is DataRecordChildBean<*>) {
                    // Only RecordBean payloads fill the time and duration texts; other payloads
                    // leave them as the recycled view had them, while the divider and background
                    // below are still set.
                    if (data.data is RecordBean) {
                        val recordBean = data.data as RecordBean
                        //使用时间 格式化
                        binding.tvRecordTime.text =
                            DateUtils.formatWithPattern(recordBean.beginTime, "MM/dd HH:mm")
                        // useTimeStr is the number alone and useTime the full sentence from
                        // home_use_time with that number and the unit; the number is later located
                        // inside the sentence for styling.
                        val useTime: String
                        val useTimeStr: String
                        // This follows the same 60 threshold as the statistics row.
                        if (recordBean.duration < 60) {
                            //单位是分钟
                            useTimeStr =
                                String.format("%d", recordBean.duration)
                            useTime = binding.root.resources.getString(
                                R.string.home_use_time, useTimeStr,
                                binding.tvTitleUse.resources.getString(
                                    R.string.minute
                                )
                            )
                        } else {
                            //单位是小时
                            useTimeStr =
                                DurationFormatter.formatMinutes(recordBean.duration)
                            useTime = binding.root.resources.getString(
                                R.string.home_use_time,
                                useTimeStr,
                                binding.tvTitleUse.resources.getString(
                                    R.string.hour
                                )
                            )
                        }
                        // indexOf finds the first occurrence of the number, so if the resource
                        // text held the same digits earlier, that earlier run would be styled. For
                        // duration 25, useTimeStr is "25", end is start + 2, and only those two
                        // characters get the spans.
                        val start = useTime.indexOf(useTimeStr)
                        val end = start + useTimeStr.length
                        val styleSpan = StyleSpan(Typeface.BOLD)
                        val builder = SpannableString(useTime)
                        // The size is 18 in density-independent units because the second argument
                        // is true; the three spans cover the same range to make the number large,
                        // bold and dark.
                        builder.setSpan(AbsoluteSizeSpan(18, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        builder.setSpan(styleSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        builder.setSpan(
                            ForegroundColorSpan(
                                binding.tvTitleUse.resources.getColor(R.color.text_color_333333)
                            ),
                            start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        //使用时长
                        binding.tvTitleUse.text = builder
                    }

                    //判断是否是当前组最后一个
                    if (data.isBottom) {
                        // The last child in a group hides its divider and takes the rounded bottom
                        // background; both branches set both properties so recycled rows never
                        // keep the other state.
                        binding.lineView.visibility = View.GONE
                        binding.root.setBackgroundResource(R.drawable.bg_bottom_radius_white_shape)
                    } else {
                        binding.lineView.visibility = View.VISIBLE
                        binding.root.setBackgroundColor(
                            binding.root.resources.getColor(
                                R.color.white
                            )
                        )
                    }
                }

                //点击事件
                binding.root.setThrottledClickListener {
                    // Child taps are reported with type code 4 and the bean captured at bind.
                    itemClick.invoke(it, holder.adapterPosition, 4, data)
                }
            }

            /**
             * 无数据条目
             */
            is LayoutHomeNoDataItemBinding -> {

            }


            else -> {

            }

        }
    }

}
