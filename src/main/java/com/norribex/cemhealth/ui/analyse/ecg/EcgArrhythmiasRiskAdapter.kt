/*
 * Shows ECG analysis results as a list where each row is either an arrhythmia risk with a
 * percentage or a plain name and value. setRisks replaces the whole list and redraws it.
 * getItemViewType picks a holder kind from each item's subtype, and onCreateViewHolder and
 * onBindViewHolder must agree with that choice, because binding casts the item to the subtype its
 * holder expects. Both holder kinds inflate the same row layout and differ only in how they fill
 * and colour it.
 */
package com.norribex.cemhealth.ui.analyse.ecg

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.Risk
import com.norribex.cemhealth.databinding.LayoutEcgAnalyseArrhythmiasListItemBinding

class EcgArrhythmiasRiskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter and changed only through setRisks.
     */
    private val risks = mutableListOf<Risk>()

    private val arrhythmiasViewType = 1
    private val textViewType = 2

    override fun getItemCount(): Int {
        return risks.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every Risk that is not an ArrhythmiasRisk gets the text type, so binding expects every
        // such item to be a NormalText.
        return if (risks[position] is Risk.ArrhythmiasRisk) arrhythmiasViewType else textViewType
    }

    fun setRisks(arrhythmiasRisks: List<Risk>) {
        // The adapter keeps its own copy of the list, so later changes to the caller's list show
        // only after setRisks is called again; notifyDataSetChanged then redraws all rows.
        risks.clear()
        risks.addAll(arrhythmiasRisks)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RiskViewHolder) {
            // The holder class was chosen from this item's subtype in getItemViewType, so the cast
            // matches the item at this position.
            holder.bindArrhythmiasRisk(risks[position] as Risk.ArrhythmiasRisk)
        }else if (holder is TextViewHolder) {
            holder.bindNormalText(risks[position] as Risk.NormalText)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == arrhythmiasViewType){
            val binding = LayoutEcgAnalyseArrhythmiasListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RiskViewHolder(binding)
        }else{
            val binding = LayoutEcgAnalyseArrhythmiasListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextViewHolder(binding)
        }
    }

    class RiskViewHolder(private val binding: LayoutEcgAnalyseArrhythmiasListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindArrhythmiasRisk(arrhythmiasRisk: Risk.ArrhythmiasRisk) {
            binding.tvArrhythmiasName.text = arrhythmiasRisk.name
            // A riskType of 1, 2 or 3 maps to the low, middle or high label and colour. Any other
            // value leaves the label and colours as the recycled row last had them.
            if (arrhythmiasRisk.riskType == 1) {
                binding.tvArrhythmiasRisk.text = binding.tvArrhythmiasName.context.getString(R.string.low_risk)
                binding.tvArrhythmiasRisk.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.ecg_color_FF4FC2BD))
                binding.tvArrhythmiasPercentage.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.ecg_color_FF4FC2BD))
            } else if (arrhythmiasRisk.riskType == 2) {
                binding.tvArrhythmiasRisk.text = binding.tvArrhythmiasName.context.getString(R.string.middle_risk)
                binding.tvArrhythmiasRisk.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.blood_pressure_level_color4))
                binding.tvArrhythmiasPercentage.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.blood_pressure_level_color4))
            } else if (arrhythmiasRisk.riskType == 3) {
                binding.tvArrhythmiasRisk.text = binding.tvArrhythmiasName.context.getString(R.string.high_risk)
                binding.tvArrhythmiasRisk.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.blood_pressure_level_color2))
                binding.tvArrhythmiasPercentage.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.blood_pressure_level_color2))
            }
            // The percentage is a fraction, so 0.456 becomes 45.6, which toInt truncates to "45%".
            binding.tvArrhythmiasPercentage.text = "${(arrhythmiasRisk.percentage * 100).toInt()}%"
        }
    }

    class TextViewHolder(private val binding: LayoutEcgAnalyseArrhythmiasListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindNormalText(arrhythmiasRisk: Risk.NormalText) {
            binding.tvArrhythmiasName.text = arrhythmiasRisk.name
            binding.tvArrhythmiasRisk.text = arrhythmiasRisk.value
            // Level 0 uses the same colour as a low arrhythmia risk, and any other level uses the
            // high-risk colour.
            if (arrhythmiasRisk.level == 0){
                binding.tvArrhythmiasRisk.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.ecg_color_FF4FC2BD))
                binding.tvArrhythmiasPercentage.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.ecg_color_FF4FC2BD))
            }else{
                binding.tvArrhythmiasRisk.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.blood_pressure_level_color2))
                binding.tvArrhythmiasPercentage.setTextColor(binding.tvArrhythmiasName.context.getColor(R.color.blood_pressure_level_color2))
            }
        }
    }
}
