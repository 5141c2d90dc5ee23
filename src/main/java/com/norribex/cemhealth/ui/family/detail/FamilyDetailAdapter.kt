/*
 * Shows a family member's measurement records in a RecyclerView. An empty list becomes a single
 * placeholder row. BloodPressure entries are drawn as cards with a large bold pulse value and a
 * large bold systolic/diastolic value. Each card also has a status tag whose text and colour come
 * from BloodPressureClassifier's level for that reading, plus a reference-range sentence. Callers
 * replace the whole list through setItems, which redraws every row.
 */
package com.norribex.cemhealth.ui.family.detail

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.BloodPressure
import com.norribex.cemhealth.bean.FamilyBean
import com.norribex.cemhealth.bean.FamilyMeasureData
import com.norribex.cemhealth.databinding.LayoutFamilyBloodPressureRecordBinding
import com.norribex.cemhealth.databinding.LayoutNoMessageBinding
import com.norribex.cemhealth.tools.BloodPressureClassifier
import com.norribex.cemhealth.tools.ColorUtils.withAlpha

class FamilyDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemClickListener: ItemClickListener? = null
    private var items: MutableList<FamilyMeasureData> = mutableListOf()
    /**
     * Any item that is not a BloodPressure also maps to viewTypeNoData, so it shows the
     * placeholder layout.
     */
    private val viewTypeNoData = 1
    private val viewTypeBlood = 2

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(messageObjList: List<FamilyMeasureData>) {
        // The same list instance is kept, so a list earlier returned by getData reflects this
        // replacement.
        items.let {
            it.clear()
            it.addAll(messageObjList)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy, even when empty.
     */
    fun getData(): List<FamilyMeasureData>? {
        return items
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * NoDataViewHolder needs no binding. The cast here holds because getItemViewType only gives
     * viewTypeBlood to BloodPressure items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is BloodViewHolder -> {
                val bloodPressure = items[position] as BloodPressure
                holder.bind(bloodPressure)
            }
        }
    }

    override fun getItemCount(): Int {
        // The single row for an empty list is the placeholder. getItemViewType checks for empty
        // before indexing, so position 0 never reads from items.
        return if (items.size == 0) 1 else {
            items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeNoData) {
            val viewBinding = LayoutNoMessageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            NoDataViewHolder(viewBinding)
        } else {
            val viewBinding = LayoutFamilyBloodPressureRecordBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            BloodViewHolder(viewBinding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.size == 0) viewTypeNoData else {
            when (items[position]) {
                is BloodPressure -> {
                    viewTypeBlood
                }

                else -> {
                    viewTypeNoData
                }
            }
        }
    }

    inner class NoDataViewHolder(viewBinding: LayoutNoMessageBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    inner class BloodViewHolder(val viewBinding: LayoutFamilyBloodPressureRecordBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(bloodPressure: BloodPressure) {


            // A pulse of 0 is shown as "--", and that placeholder is enlarged and bolded like a
            // real value.
            val pulse = bloodPressure.heartRate
            val highPressure = bloodPressure.highPressure
            val lowPressure = bloodPressure.lowPressure


            val resource = viewBinding.tvPulse.resources

            val pulseStr = resource.getString(R.string.pulse) + " "
            val pulseUnit = " " + resource.getString(R.string.pulse_unit)
            // The span offsets below cover exactly the value between the label and the unit. For
            // pulse 72 and a five-letter label, pulseStr is 6 characters long, so the span covers
            // indices 6 to 8.
            val pulseValue = if (pulse == 0) "--" else pulse.toString()

            val text = pulseStr + pulseValue + pulseUnit

            val pulseSpannableString = SpannableString(text)


            // 设置数值的字体大小为 50
            pulseSpannableString.setSpan(
                AbsoluteSizeSpan(50), pulseStr.length,
                pulseStr.length + pulseValue.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // 设置数值的字体为加粗
            pulseSpannableString.setSpan(
                StyleSpan(BOLD), pulseStr.length,
                pulseStr.length + pulseValue.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // AbsoluteSizeSpan(50) without the dip flag is measured in pixels, so the size does
            // not scale with screen density.
            viewBinding.tvPulse.setText(pulseSpannableString)

            val bloodPressureText =
                resource.getString(R.string.blood_pressure) + " "

            val waterRemindString = resource.getString(R.string.blood_pressure_unit)
            // The middle part must equal targetNumber, because its length sets the end of the
            // styled span. For 120 over 80, "120/80" (6 characters) is styled, starting right
            // after the label and its space.
            val plulseStr = bloodPressureText + "$highPressure/$lowPressure" + " " + waterRemindString

            val pulseSS = SpannableString(plulseStr)

            val targetNumber =
                "$highPressure/$lowPressure"

            // 设置数值的字体大小为 50
            pulseSS.setSpan(
                AbsoluteSizeSpan(50),
                bloodPressureText.length,
                bloodPressureText.length + targetNumber.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // 设置数值的字体为加粗
            pulseSS.setSpan(
                StyleSpan(BOLD),
                bloodPressureText.length,
                bloodPressureText.length + targetNumber.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            viewBinding.tvBloodPressureValue.setText(pulseSS)


            // The same level drives the tag text, the tag colour and the reference-range labels
            // below.
            val level = BloodPressureClassifier.classifyLevel(highPressure, lowPressure)


            val colorResId = BloodPressureClassifier.getLevelColorResId(level)
            val textResId = BloodPressureClassifier.getLevelTextResId(level)

            val rangeInfo = BloodPressureClassifier.getLevelLabels(level)

            viewBinding.tvStatusTag.setText(resource.getString(textResId))

            // 应用到 View


            val color = resource.getColor(colorResId)  // colorResId 一般是 @color/xxx
            // The tag text uses the full colour, while its background is tinted with this
            // alpha-150 version.
            val alphaColor = withAlpha(color, 150)       // alpha 60%

            // 设置文字颜色（原色）
            viewBinding.tvStatusTag.setTextColor(color)

            // 设置背景半透明
            val wrapped = DrawableCompat.wrap(viewBinding.tvStatusTag.background).mutate()
            // mutate() gives this background its own drawable state. Without it, the tint could
            // spread to other views that share the same background resource.
            DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(alphaColor))
            // The second value of the classifier's labels decides whether the two range bounds are
            // joined with "and" or "or".
            var andORorStr = ""
            if (rangeInfo.second) {
                andORorStr = resource.getString(R.string.and)
            } else {
                andORorStr = resource.getString(R.string.or)
            }

            viewBinding.tvReferenceInfo.setText(
                resource.getString(
                    R.string.blood_pressure_reference_range,
                    rangeInfo.first, andORorStr, rangeInfo.third
                )
            )


        }

    }

    /**
     * Keeps the first three and last two characters and puts six asterisks in place of the middle.
     * For example, "1234567890" becomes "123******90". An id that is empty or 5 characters or
     * shorter gives null.
     */
    private fun maskId(id: String): String? {
        var maskedId: String? = null
        if (!TextUtils.isEmpty(id) && id.length > 5) {
            maskedId = id.replaceRange(3, id.length - 2, "******")
        }
        return maskedId
    }

    interface ItemClickListener {
        fun onItemClick(familyBean: FamilyBean?)
    }
}
