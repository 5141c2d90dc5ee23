/*
 * Shows Disease rows in a RecyclerView, each with its diseaseName, and reports taps to
 * onItemClick. setItems replaces the whole backing list, onBindViewHolder reads it by position,
 * and each bind wires the row's root view to the item now shown.
 */
package com.norribex.cemhealth.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.bean.Disease
import com.norribex.cemhealth.databinding.LayoutSearchDiseaseListItemBinding
import com.norribex.core.ext.setThrottledClickListener

class SearchDiseaseAdapter(private val onItemClick: (Disease) -> Unit) :
    RecyclerView.Adapter<SearchDiseaseAdapter.ViewHolder>() {

    private val items = mutableListOf<Disease>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 使用ViewBinding进行视图绑定
        val binding = LayoutSearchDiseaseListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Copies the elements into items, so later edits to the caller's list appear only after
     * another setItems. notifyDataSetChanged rebinds every row, without item animations.
     */
    fun setItems(list:List<Disease>){
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    // ViewHolder类，封装每个布局的子视图
    inner class ViewHolder(val binding: LayoutSearchDiseaseListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Disease) {
            binding.tvItemName.text = item.diseaseName
            // The lambda captures the item from this bind, so a recycled row reports the disease
            // it currently shows.
            binding.root.setThrottledClickListener {
                onItemClick(item)
            }
        }

    }
}
