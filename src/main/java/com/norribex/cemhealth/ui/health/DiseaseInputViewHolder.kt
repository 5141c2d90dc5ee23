/*
 * Binds one row layout to four kinds of health history input item: disease, surgery, examination
 * index and family health. bind picks the subtype, fills the two field labels from string
 * resources, and sets the title and two values from the item. It then sends taps on the two value
 * views and on the delete icon to the holder's callbacks, passing the same item. Field index 0
 * always means the first value view and 1 the second, whatever label the subtype gives them.
 */
package com.norribex.cemhealth.ui.health

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.cemhealth.databinding.LayoutHealthHistoryDiseaseInputItemBinding
import com.norribex.core.ext.setThrottledClickListener

/**
 * 疾病输入 ViewHolder
 *
 * @param viewBinding ViewBinding 实例
 * @param onInputClick 输入框点击回调，参数: (item: HealthHistoryItem, fieldType: Int)
 *                     fieldType: 0=名称字段, 1=日期字段
 * @param deleteItem 删除按钮点击回调，参数: (item: HealthHistoryItem)
 */
class DiseaseInputViewHolder(
    val viewBinding: LayoutHealthHistoryDiseaseInputItemBinding,
    val onInputClick: (HealthHistoryItem, Int) -> Unit,
    val deleteItem: (HealthHistoryItem) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Takes the base HealthHistoryItem so one holder serves every input subtype. Any other subtype
     * leaves the views as they were, but it still gets the click listeners.
     */
    fun bind(diseaseInput: HealthHistoryItem) {
        val context =  viewBinding.tvIllnessesNameTitle.context.resources
        when (diseaseInput) {
            is HealthHistoryItem.DiseaseInput -> {
                viewBinding.tvIllnessesNameTitle.text = context.getString(R.string.names_of_previous_illnesses)
                viewBinding.tvDateOfOnsetTitle.text = context.getString(R.string.date_of_onset)
                viewBinding.tvItemTitle.text = "· ${diseaseInput.title}"
                // A null value becomes an empty string, so a recycled row never keeps text from
                // the item it showed before.
                viewBinding.tvDiseaseName.text = diseaseInput.diseaseName ?: ""
                viewBinding.tvDateOfOnset.text = diseaseInput.diseaseDate ?: ""
            }

            is HealthHistoryItem.SurgeryInput -> {
                viewBinding.tvIllnessesNameTitle.text = context.getString(R.string.surgery_name)
                viewBinding.tvDateOfOnsetTitle.text = context.getString(R.string.surgery_date)
                viewBinding.tvItemTitle.text = "· ${diseaseInput.title}"
                viewBinding.tvDiseaseName.text = diseaseInput.surgeryName ?: ""
                viewBinding.tvDateOfOnset.text = diseaseInput.surgeryDate ?: ""
            }

            is HealthHistoryItem.ExamineIndexInput -> {
                viewBinding.tvIllnessesNameTitle.text = context.getString(R.string.check_the_metric_name)
                viewBinding.tvDateOfOnsetTitle.text = context.getString(R.string.check_the_results)
                viewBinding.tvItemTitle.text = "· ${diseaseInput.title}"
                viewBinding.tvDiseaseName.text = diseaseInput.examineIndexName ?: ""
                viewBinding.tvDateOfOnset.text = diseaseInput.examineIndexResult ?: ""
            }

            is HealthHistoryItem.FamilyHealthInput -> {
                viewBinding.tvIllnessesNameTitle.text = context.getString(R.string.family_illness_name)
                viewBinding.tvDateOfOnsetTitle.text = context.getString(R.string.family_relation)
                viewBinding.tvItemTitle.text = "· ${diseaseInput.title}"
                viewBinding.tvDiseaseName.text = diseaseInput.familyName ?: ""
                viewBinding.tvDateOfOnset.text = diseaseInput.familyRelation ?: ""
            }

            else -> {}
        }

        // 处理输入点击
        viewBinding.tvDiseaseName.setThrottledClickListener {
            // The lambda captures the item passed to this bind call, so the callback gets the
            // bound item itself rather than an adapter position.
            onInputClick(diseaseInput, 0)
        }

        viewBinding.tvDateOfOnset.setThrottledClickListener {
            onInputClick(diseaseInput, 1)
        }

        // 处理删除
        viewBinding.ivDeleteItem.setThrottledClickListener {
            // Deletion is only reported here; removing the row from the list is left to whoever
            // supplied deleteItem.
            deleteItem( diseaseInput)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onInputClick: (HealthHistoryItem, Int) -> Unit,
            deleteItem: (HealthHistoryItem) -> Unit
        ): RecyclerView.ViewHolder {
            // Inflating with the parent but with attachToRoot false gives the root layout params
            // from the RecyclerView, while RecyclerView itself attaches the view.
            val binding =
                LayoutHealthHistoryDiseaseInputItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return DiseaseInputViewHolder(binding, onInputClick, deleteItem)
        }
    }
}
