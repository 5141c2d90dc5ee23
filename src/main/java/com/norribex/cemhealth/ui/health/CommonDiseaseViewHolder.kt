/*
 * Turns a CommonDisease item into a grid of toggle chips inside a FlexboxLayout.
 * bindCommonDiseases clears the group, then adds one styled checkbox per disease, up to six, and
 * each checkbox writes its checked state straight back into its disease object. fillPlaceholders
 * is a separate pass that pads the last row of a given FlexboxLayout with blank views tagged
 * "placeholder". It first removes any it added earlier, so repeated calls do not pile up. The
 * holder keeps no selection state of its own; the disease objects carry it.
 */
package com.norribex.cemhealth.ui.health

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.cemhealth.databinding.LayoutCommonDiseaseListItemBinding
import com.norribex.cemhealth.ext.dpToPx
import com.google.android.flexbox.FlexboxLayout

// 常见疾病ViewHolder
class CommonDiseaseViewHolder(
    val viewBinding: LayoutCommonDiseaseListItemBinding,
    val onAddClicked: (String) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {


    /**
     * 填充占位符，确保布局的完整性与整洁性，避免因元素数量不足或未对齐导致视觉错乱。
     *
     * @param flexboxLayout 使用的 FlexboxLayout 容器
     * @param maxSpan       指定每行显示的最大元素数量
     */
    fun fillPlaceholders(flexboxLayout: FlexboxLayout, maxSpan: Int) {
        // 【关键清理步骤】
        // 遍历容器中的所有子视图，找到之前由本功能添加的占位符并将其移除。
        // 这是为了确保当此方法在数据更新时被反复调用时，不会堆积出过多的占位符。
        // "for (i in count - 1 downTo 0)" 的循环方式，可以在遍历时安全地移除元素。
        for (i in flexboxLayout.childCount - 1 downTo 0) {
            // Only children whose tag equals the string "placeholder" are removed; the checkboxes
            // built in bindCommonDiseases have no tag, so they stay.
            if (flexboxLayout.getChildAt(i).tag == "placeholder") {
                flexboxLayout.removeViewAt(i)
            }
        }

        // 获取清理后子元素的数量。
        val childCount = flexboxLayout.childCount
        // 如果没有任何子元素，无需填充，直接返回。
        if (childCount == 0) return

        // 计算最后一行的元素个数。
        // 例如，子元素总数为 7 个，每行显示 3 个，则最后一行有 (7 % 3) = 1 个元素。
        val remainder = childCount % maxSpan

        // 判断最后一行是否存在空位。
        // 如果余数不为 0，说明最后一行没有被填满，存在空位。
        if (remainder != 0) {
            // 计算需要填充的空位（占位符）数量。
            // 例如，已知最后一行有 1 个元素，每行需要 3 个元素才能填满，
            // 那么空位数量 = maxSpan - remainder = 3 - 1 = 2 个。
            val placeholdersNeeded = maxSpan - remainder

            // 循环添加所需数量的占位符。
            for (i in 0 until placeholdersNeeded) {
                // 创建一个空 View，作为占位元素。
                val placeholder = View(flexboxLayout.context).apply {
                    // 【关键标记】
                    // 为这个 View 设置一个特殊的 tag。
                    // 这样，当此方法下次被调用时，第一步的清理逻辑就能准确地识别并移除它。
                    tag = "placeholder"
                }

                // 为占位符设置布局参数，宽度规则与普通复选框一致。
                val params = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度自适应内容
                    0 // 高度为 0
                ).apply {
                    // 基础宽度占 30%，与复选框一致。
                    flexBasisPercent = 0.3f
                    // 【核心布局属性】
                    // 设置 flexGrow = 1。这是 FlexboxLayout 用于“填充空白”的关键。
                    // 这个属性会让布局引擎自动计算并拉伸占位符的宽度，以均分 Flexbox 容器中剩余的空间，从而形成整齐的空位。
                    // 所有占位符都设为 1，意味着它们将平分这些剩余空间。
                    flexGrow = 1f
                }

                // 将创建好的占位符 View 和其布局参数添加到 FlexboxLayout 容器中。
                flexboxLayout.addView(placeholder, params)
            }
        }
    }


    /**
     * Rebuilds the chip group from scratch on every bind. The state shown comes from each
     * disease's isSelect, and later taps change those same objects, so the caller's list holds the
     * user's choices without any callback.
     */
    fun bindCommonDiseases(commonDisease: HealthHistoryItem.CommonDisease) {

        val commonDiseases = commonDisease.commonDisease
        val context = viewBinding.flexGroup.context

        // 自定义 Item 的高度
        val itemHeight = dpToPx(40)

        // A recycled holder still holds the previous item's chips and any placeholders, so without
        // this clear each bind would append another full set.
        viewBinding.flexGroup.removeAllViews()

        // 最多显示 6 个
        commonDiseases.take(6).forEach { disease ->
            // 1. 创建 CheckBox 实例
            val checkBox = AppCompatCheckBox(context)
            // 2. 设置 LayoutParams (用于 FlexboxLayout 内部)
            //    宽度使用百分比控制
            val lp = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                itemHeight
            ).apply {
                // 宽度百分比控制
                flexBasisPercent = 0.3f
                // 拉伸填充剩余空间
                flexGrow = 1f
            }
            checkBox.apply {
                // With the button drawable removed, the checked state shows only through the
                // selector background and the text colour selector, so each checkbox looks like a
                // chip.
                setButtonDrawable(null)
                setBackgroundResource(R.drawable.bg_health_choose_selector)

                // 3. 设置文本颜色和对齐方式
                setTextColor(context.resources.getColorStateList(R.color.bt_rb_color_selector))
                gravity = Gravity.CENTER

                // 4. 设置内容
                text = disease.diseaseName
                // 设置实际的选中状态
                isChecked = disease.isSelect
                // The listener is attached after isChecked is assigned, so setting the initial
                // state does not write back. Each checkbox is created new, so no listener from an
                // earlier bind remains on it.
                setOnCheckedChangeListener { _, checked -> disease.isSelect = checked }
            }
            // With a 30% basis, three chips take 90% of a line and a fourth would need 120%. So
            // when the group wraps, six diseases lay out as two rows of three, and flexGrow
            // spreads the leftover space across each row.
            viewBinding.flexGroup.addView(checkBox, lp)
        }

    }

    companion object {

        fun create(
            parent: ViewGroup,
            onAddClicked: (String) -> Unit
        ): RecyclerView.ViewHolder {
            val binding = LayoutCommonDiseaseListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CommonDiseaseViewHolder(binding, onAddClicked)
        }
    }
}
