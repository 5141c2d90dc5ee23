/*
 * Shows BMI ranges in a RecyclerView, one row per range, each with a tinted dot, range text and
 * status text. setBmiLevels copies the given items into the adapter's own list and redraws every
 * row. onCreateViewHolder inflates a row and looks up its views once. onBindViewHolder fills those
 * views and hides the divider on the last row.
 */
package com.norribex.user.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import bmi.BmiRange
import com.norribex.user.R

/**
 * BMI 等级列表适配器
 *
 * 用于展示 BMI 指数等级范围及对应的体重状态。
 * 每个列表项显示颜色指示点、BMI 范围、体重状态文字。
 * 最后一项隐藏分割线。
 */
class BmiLevelsAdapter : RecyclerView.Adapter<BmiLevelsAdapter.BmiViewHolder>() {

    /** BMI 等级数据集合 */
    private val bmiLevels = mutableListOf<BmiRange>()

    /**
     * 设置 BMI 等级数据
     *
     * @param bmiLevel BMI 等级数据集合
     * 使用 clear() + addAll() 替换全部数据，然后通知数据集变更
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBmiLevels(bmiLevel: List<BmiRange>) {
        // Because the items go into the adapter's own list, adding or removing items in the
        // caller's list shows nowhere until setBmiLevels is called again.
        bmiLevels.clear()
        bmiLevels.addAll(bmiLevel)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = bmiLevels.size

    override fun onBindViewHolder(holder: BmiViewHolder, position: Int) {
        holder.bind(bmiLevels[position])
        // 最后一项隐藏分割线，其余显示
        if (position == bmiLevels.size - 1) {
            // Both branches set visibility because recycled holders keep the state of their
            // previous row; with 4 items, only position 3 hides its divider.
            holder.dividerView.visibility = View.GONE
        } else {
            holder.dividerView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BmiViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_item_bmi_level,
            parent,
            false
        )
        return BmiViewHolder(v)
    }

    /**
     * BMI 等级 ViewHolder
     *
     * @property dotView 颜色指示点
     * @property rangeView BMI 范围文字
     * @property statusView 体重状态文字
     * @property dividerView 分割线
     */
    class BmiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make a layout that lacks any of these ids throw an exception
         * when the holder is created.
         */
        val dotView: ImageView = view.findViewById<ImageView>(R.id.iv_dot)!!
        val rangeView: TextView = view.findViewById<TextView>(R.id.tv_bmi_range)!!
        val statusView: TextView = view.findViewById<TextView>(R.id.tv_weight_status)!!
        val dividerView: View = view.findViewById<View>(R.id.divider)!!

        /**
         * 绑定 BMI 等级数据到视图
         *
         * @param item BMI 范围数据
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: BmiRange) {
            rangeView.text = item.rangeText
            statusView.text = item.statusText
            // 使用 ImageViewCompat 设置颜色（兼容旧版本）
            ImageViewCompat.setImageTintList(
                dotView,
                ColorStateList.valueOf(item.color)
            )
        }
    }
}
