package com.norribex.cemhealth.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.Disease
import com.norribex.cemhealth.databinding.LayoutDiseaseSearchDialogBinding
import com.norribex.cemhealth.ui.health.HealthHistoryViewModel
import com.norribex.core.ext.argumentWithDefault
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Disease search of the health history: the typed name goes to the activity's view model, whose
 * results are listed; a picked disease goes to onPicked with the row's id. A dialog the system
 * re-creates has no onPicked and ignores the pick.
 */
class SearchDiseaseDialog(private val onPicked: (id: String, disease: Disease) -> Unit = { _, _ -> }) :
    BottomSheetDialogFragment() {
    companion object {
        fun newInstance(title: String, id: String, onPicked: (id: String, disease: Disease) -> Unit) =
            SearchDiseaseDialog(onPicked).apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("id", id)
                }
            }
    }

    private val title by argumentWithDefault("title", "")
    private val itemId by argumentWithDefault("id", "")
    private val viewModel: HealthHistoryViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutDiseaseSearchDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = LayoutDiseaseSearchDialogBinding.bind(view)
        binding.tvPastIllnessesTitle.text = title
        binding.tvClose.setOnClickListener { dismiss() }
        binding.etSearchDisease.doAfterTextChanged { viewModel.updateSearchQuery(it?.toString() ?: "") }
        binding.rvDisease.layoutManager = LinearLayoutManager(requireContext())
        lifecycleScope.launch {
            viewModel.searchResultsFlow.collect { binding.rvDisease.adapter = DiseaseAdapter(it) }
        }
    }

    private inner class DiseaseAdapter(val diseases: List<Disease>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = diseases.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_search_disease_list_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val disease = diseases[position]
            holder.itemView.findViewById<TextView>(R.id.tv_item_name)!!.text = disease.diseaseName
            holder.itemView.setOnClickListener {
                dismiss()
                onPicked(itemId, disease)
            }
        }
    }
}
