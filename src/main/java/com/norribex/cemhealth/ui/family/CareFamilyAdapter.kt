/*
 * Renders a mixed list of family health items in a RecyclerView. replaceItems swaps the whole
 * backing list, getItemViewType maps each item's subtype to an int, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder casts the item to the subtype its holder expects.
 * Overview cards show a blood pressure block when today's reading exists and a state label
 * otherwise. bindBloodPressure builds styled pulse and pressure text and colors a status tag from
 * the level that BloodPressureClassifier returns.
 */
package com.norribex.cemhealth.ui.family

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.BloodPressure
import com.norribex.cemhealth.bean.FamilyHeader
import com.norribex.cemhealth.bean.FamilyHealthData
import com.norribex.cemhealth.bean.FamilyMessageBean
import com.norribex.cemhealth.bean.FamilyOverview
import com.norribex.cemhealth.bean.FamilyReminder
import com.norribex.cemhealth.databinding.LayoutFamilyOverviewItemBinding
import com.norribex.cemhealth.databinding.LayoutFamilyReminderItemBinding
import com.norribex.cemhealth.databinding.LayoutHeadTitleItemBinding
import com.norribex.cemhealth.tools.BloodPressureClassifier
import com.norribex.cemhealth.tools.ColorUtils
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.ImageLoader

class CareFamilyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list whose order is the display order. It is refilled only through replaceItems.
     */
    val items: MutableList<FamilyHealthData> = mutableListOf()
    /**
     * View type ids. Any item that is neither a header nor a reminder falls through to
     * viewTypeOverview.
     */
    val viewTypeHeader: Int = 1
    val viewTypeReminder: Int = 2
    val viewTypeOverview: Int = 3
    var listener: OnMessageClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(messageObjList: List<FamilyHealthData>) {
        items.clear()
        items.addAll(messageObjList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Items must be FamilyHeader, FamilyReminder or FamilyOverview. Any other subtype gets the
     * overview type and then fails the FamilyOverview cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FamilyHeader -> viewTypeHeader

            is FamilyReminder -> viewTypeReminder

            else -> viewTypeOverview
        }
    }

    /**
     * Dispatches on the holder class, not the item. The casts succeed only because getItemViewType
     * and onCreateViewHolder map each subtype to the same holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is HeadTitleViewHolder) {
            holder.bindHeader(item as FamilyHeader)
        } else if (holder is ReminderViewHolder) {
            holder.bindReminder(item as FamilyReminder)
        } else if (holder is OverviewViewHolder) {
            holder.bindOverview(item as FamilyOverview)
        }
    }

    /**
     * Inflates with attachToParent false because RecyclerView attaches item views itself. The else
     * branch serves viewTypeOverview and any unknown type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeHeader -> {
                val view = LayoutHeadTitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeadTitleViewHolder(view)
            }

            viewTypeReminder -> {
                val view = LayoutFamilyReminderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ReminderViewHolder(view)
            }

            else -> {
                val view = LayoutFamilyOverviewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                OverviewViewHolder(view)
            }
        }
    }

    inner class HeadTitleViewHolder(viewBinding: LayoutHeadTitleItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding

        /**
         * Sets only the title text, so a header row holds no other state to reset.
         */
        fun bindHeader(familyHeader: FamilyHeader) {
            binding.apply {
                tvDataOverview.text = familyHeader.title
            }
        }
    }

    inner class ReminderViewHolder(viewBinding: LayoutFamilyReminderItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding

        fun bindReminder(familyReminder: FamilyReminder) {
            binding.apply {
                val ivAvatar = binding.ivAvatar
                // Loads the avatar from its URL through ImageLoader, passing the same resource id
                // that the overview card uses.
                ImageLoader.loadUrl(
                    ivAvatar,
                    familyReminder.headImgUrl,
                    2131689535
                )
                tvNickname.text = familyReminder.nickname
                // Renders the timestamp through DateUtils with a full date and seconds pattern.
                tvTime.text =
                    DateUtils.formatWithPattern(familyReminder.time, "yyyy-MM-dd HH:mm:ss")
                tvReminder.text = familyReminder.healthReminder
            }
        }
    }

    inner class OverviewViewHolder(viewBinding: LayoutFamilyOverviewItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding

        /**
         * Both branches set all three visibilities because recycled holders keep whatever the
         * previous item left. INVISIBLE keeps tvState's space in the layout, while GONE removes
         * the divider and record block.
         */
        fun bindOverview(familyOverview: FamilyOverview) {
            binding.apply {
                ImageLoader.loadUrl(
                    binding.ivAvatar,
                    familyOverview.headImgUrl,
                    2131689535
                )
                tvNickname.text = familyOverview.nickname
                // A null todayOverview and a null bloodPressure both lead to the no-data branch.
                val bloodPressure = familyOverview.todayOverview?.bloodPressure
                if (bloodPressure != null) {
                    tvState.visibility = View.INVISIBLE
                    binding.viewLine.visibility = View.VISIBLE
                    clBloodRecord.visibility = View.VISIBLE
                    bindBloodPressure(bloodPressure)
                } else {
                    tvState.visibility = View.VISIBLE

                    binding.viewLine.visibility = View.GONE
                    clBloodRecord.visibility = View.GONE
                }
            }
        }

        /**
         * Each line is built as label, value and unit, and the size and bold spans cover only the
         * value. For example, with a five-letter label the main part is six characters, so a value
         * "72" is styled over indices 6 to 8.
         */
        fun bindBloodPressure(bloodPressure: BloodPressure) {
            val heartRateValue = bloodPressure.heartRate
            val sbpValue = bloodPressure.highPressure
            val dbpValue = bloodPressure.lowPressure

            binding.apply {
                // Despite its name, this is a Resources object, used below for getString and
                // getColor.
                val context = tvPulse.resources

                // 1. 心率区域
                val pulseMainPart =
                    "${context.getString(R.string.pulse)} "
                        val pulseUnit =
                    " ${context.getString(R.string.pulse_unit)}"
                        // A heart rate of 0 is shown as "--", and the span then covers those two
                        // characters.
                        val pulseValueStr =
                    if (heartRateValue == 0) "--" else heartRateValue.toString() // 心率值字符串

                // 拼接完整字符串（用于 SpannableString）
                val fullPulseText = SpannableString(pulseMainPart + pulseValueStr + pulseUnit)
                // 给心率值设置 AbsoluteSizeSpan（绝对字号，单位：px）和 StyleSpan
                fullPulseText.setSpan(
                    AbsoluteSizeSpan(50),
                    pulseMainPart.length,
                    pulseMainPart.length + pulseValueStr.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                fullPulseText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    pulseMainPart.length,
                    pulseMainPart.length + pulseValueStr.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvPulse.text = fullPulseText

                //======================================================================================
                // 2. 血压区域
                val bpMainPart =
                    "${context.getString(R.string.blood_pressure)} "
                        val bpUnit =
                    " ${context.getString(R.string.blood_pressure_unit)}"
                        // Systolic and diastolic values are joined as-is, such as 120 and 80
                        // giving "120/80", with no placeholder for zero.
                        val bpValueStr = "$sbpValue/$dbpValue" // 血压值字符串
                // 拼接完整字符串
                val fullBpText = SpannableString(bpMainPart + bpValueStr + bpUnit)
                // 给血压值设置 AbsoluteSizeSpan（绝对字号，单位：px）和 StyleSpan
                fullBpText.setSpan(
                    AbsoluteSizeSpan(50),
                    bpMainPart.length,
                    bpMainPart.length + bpValueStr.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                fullBpText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    bpMainPart.length,
                    bpMainPart.length + bpValueStr.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // 更新 TextView
                binding.tvBloodPressureValue.text = fullBpText

                //======================================================================================
                // =============== 最外层：血压分类（级别） ===============
                val level = BloodPressureClassifier.classifyLevel(sbpValue, dbpValue)
                // 获取对应颜色
                val colorResId = BloodPressureClassifier.getLevelColorResId(level)
                val tvResId = BloodPressureClassifier.getLevelTextResId(level)
                val labels = BloodPressureClassifier.getLevelLabels(level)
                val levelName = context.getString(tvResId)
                binding.tvStatusTag.text = levelName
                val color = context.getColor(colorResId)
                // Builds a translucent form of the level color for the tag background, while the
                // tag text keeps the full color.
                val colorOpacity = ColorUtils.withAlpha(color, 150)

                // 修改文字颜色
                binding.tvStatusTag.setTextColor(color)
                // mutate 背景后设置新的 Tint
                DrawableCompat.setTintList(
                    DrawableCompat.wrap(binding.tvStatusTag.background).mutate(),
                    ColorStateList.valueOf(colorOpacity)
                )

                // =============== 第二层级：参考范围 ===============
                // 上下限连接词（ "and" "or"）
                val lowerUpperJoiner = if (labels.second) {
                    context.getString(R.string.and)
                } else {
                    context.getString(R.string.or)
                }

                // 设置参考范围文案
                binding.tvReferenceInfo.text = context.getString(
                    R.string.blood_pressure_reference_range,
                    labels.first,
                    lowerUpperJoiner,
                    labels.third
                )
            }
        }
    }

    /**
     * Callback contract held by the listener field. The message bean may be null, and isMore is
     * passed through as a flag.
     */
    interface OnMessageClickListener {
        fun onMessageClick(messageBean: FamilyMessageBean?, isMore: Boolean)
    }
}
