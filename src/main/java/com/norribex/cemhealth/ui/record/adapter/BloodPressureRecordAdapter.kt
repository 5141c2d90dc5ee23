/*
 * Shows blood-pressure history as one flat list in which month header rows (DataRecordGroupBean)
 * and reading rows (DataRecordChildBean wrapping a BloodPressureRecordBean) are mixed in records.
 * getItemViewType tags each position, onCreateViewHolder picks the matching binding through
 * GroupItemInflater or ChildItemInflater, and onBindViewHolder fills the row according to that
 * binding's class. Tapping a header that has children flips its isExpand flag, animates its arrow
 * and bottom strip, and reports the tap through itemClick. The adapter never inserts or removes
 * child rows itself, and its content is replaced through replaceData.
 */
package com.norribex.cemhealth.ui.record.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.LayoutBpDataRecordListChildItemBinding
import com.norribex.cemhealth.databinding.LayoutDataRecordListGroupItemBinding
import com.norribex.cemhealth.tools.BloodPressureClassifier
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.core.base.viewholder.BaseBindingViewHolder
import com.norribex.core.ext.createBindingViewHolder
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.dblibrary.bean.BloodPressureRecordBean

/**
 * itemClick receives the tapped view, the holder's adapter position, a child slot and the row's
 * data; only header taps call it.
 */
class BloodPressureRecordAdapter(
    private val itemClick: Function4<in @ParameterName(name = "view") View, in @ParameterName(
        name = "groupPosition"
    ) Int, in @ParameterName(name = "childPosition") Int, in @ParameterName(
        name = "recordData"
    ) RecordData, Unit>
) : RecyclerView.Adapter<BaseBindingViewHolder<ViewBinding>>() {

    /**
     * Backing list read by every callback; it is public and mutable, so direct edits need their
     * own notify call, while replaceData notifies by itself.
     */
    val records: MutableList<RecordData> = mutableListOf()

    /**
     * Time of the last accepted header tap, shared by all header rows, so a tap on any header
     * within 500 ms of an accepted tap on another header is also dropped.
     */
    private var lastClickTime: Long = 0L

    fun replaceData(data: List<RecordData>) {
        records.clear()
        records.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records.size


    /**
     * Returns 3 for headers and 4 for everything else; onCreateViewHolder only checks for 3.
     */
    override fun getItemViewType(position: Int): Int {
        if (records[position] is DataRecordGroupBean) {
            return 3
        }
        return 4
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewBinding>, position: Int) {
        val bind = holder.mBinding
        when (bind) {
            is LayoutDataRecordListGroupItemBinding -> {
                val recordData = records[position]
                if (recordData is DataRecordGroupBean) {
                    bind.tvDataRecordTime.text =
                        DateUtils.formatWithPattern(recordData.day, "yyyy-MM")
                    recordData.let {
                        // Sets the end state directly, without animation, because a recycled
                        // holder may still show the arrow angle and strip alpha of the row it last
                        // displayed.
                        if (it.isExpand) {
                            bind.bottomView.alpha = 1f
                            bind.ivRightArrow.rotation = 180f
                        } else {
                            bind.bottomView.alpha = 0f
                            bind.ivRightArrow.rotation = 90f
                        }
                    }
                }
                // The listener captures this pass's recordData and bind and is replaced on each
                // rebind, so it acts on the row currently shown.
                bind.root.setThrottledClickListener { view ->
                    if (recordData is DataRecordGroupBean) {
                        // 加个点击防抖
                        if (System.currentTimeMillis() - lastClickTime < 500){


                        } else {
                            // Taps under 500 ms after the last accepted one hit the empty branch
                            // and are dropped; with an accepted tap at 1000 ms, a tap at 1300 ms
                            // is ignored and one at 1600 ms toggles again.
                            lastClickTime = System.currentTimeMillis()
                            recordData.let {
                                // Headers with no children never toggle and never call itemClick,
                                // so an empty group stays collapsed.
                                if (it.getRecordChildBeans() != null && it.getRecordChildBeans().size > 0) {
                                    // The flag lives on the bean rather than the view, so it
                                    // survives recycling and the bind path above restores it.
                                    it.isExpand = !it.isExpand
                                    if (it.isExpand) {
                                        bind.bottomView.animate()
                                            .alpha(1f)
                                            .setDuration(500)
                                            .setInterpolator(DecelerateInterpolator())
                                            .start()
                                        bind.ivRightArrow.animate()
                                            .rotation(180f)
                                            .setDuration(500)
                                            .start()
                                    } else {
                                        bind.bottomView.animate()
                                            .alpha(0f)
                                            .setDuration(500)
                                            .setInterpolator(DecelerateInterpolator())
                                            .start()
                                        bind.ivRightArrow.animate()
                                            .rotation(90f)
                                            .setDuration(500)
                                            .start()
                                    }
                                    // adapterPosition is read at tap time because rows may have
                                    // moved since binding; it can be RecyclerView.NO_POSITION once
                                    // the holder is detached. The literal 3 fills the child slot.
                                    itemClick.invoke(
                                        view,
                                        holder.adapterPosition,
                                        3,
                                        recordData
                                    )
                                }
                            }
                        }
                    }
                }
            }

            is LayoutBpDataRecordListChildItemBinding -> {
                val recordData = records[position]
                if (recordData is DataRecordChildBean<*>) {
                    // Other payload types skip all text binding but still get the divider and
                    // background set below.
                    if (recordData.data is BloodPressureRecordBean) {
                        val bean = recordData.data as BloodPressureRecordBean
                        bind.tvTime.text =
                            DateUtils.formatWithPattern(bean.timestamp, "yyyy-MM-dd HH:mm")
                        // For example, highPressure 120 and lowPressure 80 give "120/80 " followed
                        // by the unit string.
                        bind.tvRecordData.text =
                            String.format(
                                "%s/%s %s",
                                bean.highPressure,
                                bean.lowPressure,
                                bind.tvRecordData.resources.getString(R.string.blood_pressure_unit)
                            )
                        // Label and colour both come from bean.level through
                        // BloodPressureClassifier, so they stay matched.
                        bind.tvRecordLevel.text =
                            bind.tvRecordLevel.resources.getString(BloodPressureClassifier.getLevelTextResId(bean.level))
                        bind.tvRecordLevel.setTextColor(
                            bind.tvRecordLevel.resources.getColor(
                                BloodPressureClassifier.getLevelColorResId(bean.level)
                            )
                        )
                        bind.tvRecordPulse.text = bind.tvRecordPulse.resources.getString(
                            R.string.pulse_record,
                            bean.heartRate
                        )
                        // INVISIBLE rather than GONE keeps the icon's space, so rows with and
                        // without a user stay aligned.
                        if (TextUtils.isEmpty(bean.user)) {
                            bind?.ivUser?.visibility = View.INVISIBLE
                        } else {
                            bind?.ivUser?.visibility = View.VISIBLE
                            if ("1" == bean.user) {
                                bind?.ivUser?.setImageResource(R.drawable.ic_user_1)
                            } else if ("2" == bean.user) {
                                bind?.ivUser?.setImageResource(R.drawable.ic_user_2)
                            }
                        }
                    }
                    // Both branches set divider and background so a recycled row never keeps the
                    // other state; a group's bottom row gets the rounded shape and no divider.
                    if (recordData.isBottom) {
                        bind.lineView.visibility = View.GONE
                        bind.root.setBackgroundResource(R.drawable.bg_bottom_radius_white_shape)
                    } else {
                        bind.lineView.visibility = View.VISIBLE
                        bind.root.setBackgroundColor(bind.root.resources.getColor(R.color.white))
                    }
                }
                // ChildClickListener does nothing, so child taps are consumed here and never reach
                // itemClick.
                bind.root.setThrottledClickListener(
                    ChildClickListener
                )
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewBinding> {

        // Any type other than 3, including 4, inflates the reading layout, which onBindViewHolder
        // then recognises by its binding class.
        return when (viewType) {
            3 -> parent.createBindingViewHolder(
                GroupItemInflater)
            else -> parent.createBindingViewHolder(
                ChildItemInflater)
        }
    }
}
