/*
 * Displays breath analysis results as cards, one per BreathAnalyseListBean, each with a colored
 * title and a variable number of label/value rows built at bind time. setItems replaces the whole
 * list and rebinds everything. Each ViewHolder then inflates one row per parameter into its
 * container.
 */
package com.norribex.cemhealth.ui.analyse.breath

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.bean.BreathAnalyseListBean
import com.norribex.cemhealth.databinding.ItemBreathAiAnalyseResultBinding
import com.norribex.cemhealth.databinding.LayoutBreathAiAnalyseTextResultBinding

class BreathAnalyseResultAdapter : RecyclerView.Adapter<BreathAnalyseResultAdapter.ViewHolder>() {
    val items = mutableListOf<BreathAnalyseListBean>()
    /**
     * Copies the given entries into items, so later changes to the caller's list don't show until
     * setItems runs again.
     */
    fun setItems(breathAnaluseList: List<BreathAnalyseListBean>) {
        items.clear()
        items.addAll(breathAnaluseList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemBreathAiAnalyseResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ViewHolder(val binding: ItemBreathAiAnalyseResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(breathAnalyseListBean: BreathAnalyseListBean) {
            binding.apply {
                tvHeadTitle.text = breathAnalyseListBean.title
                // headTextColor and the two background fields are passed to Resources.getColor, so
                // they must be color resource ids, not ARGB values.
                tvHeadTitle.setTextColor(
                    tvHeadTitle.resources.getColor(
                        breathAnalyseListBean.headTextColor
                    )
                )
                tvHeadTitle.backgroundTintList =
                    ColorStateList.valueOf(
                        tvHeadTitle.resources.getColor(
                            breathAnalyseListBean.headBackgroundColor
                        )
                    )
                clParamsContainer.backgroundTintList = ColorStateList.valueOf(tvHeadTitle.resources.getColor(
                    breathAnalyseListBean.contentBackgroundColor
                ))
                // Holders are reused, so earlier rows are removed first; without this a recycled
                // card would keep its previous bean's parameters.
                clParamsContainer.removeAllViews()
                val inflater = LayoutInflater.from(itemView.context)

                // Rows are inflated with attachToRoot false and then added explicitly. A bean with
                // three params yields three rows, and one with none leaves the container empty.
                breathAnalyseListBean.params.forEach { parm ->
                    LayoutBreathAiAnalyseTextResultBinding.inflate(
                        inflater, clParamsContainer, false
                    ).apply {
                        tvParmaLabel.text = parm.label
                        tvParmaValue.text = parm.value
                        clParamsContainer.addView(root)
                    }
                }
            }
        }
    }
}
