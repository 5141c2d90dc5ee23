/*
 * A screen for editing health history as a list of typed entries: past illnesses, surgeries, check
 * indicators and family illnesses. The view model holds the list, and `healthItemsFlow` re-renders
 * it through one adapter. Adapter callbacks either forward straight to the view model or open a
 * search dialog, a picker or a date popup, and each result goes back to the view model under the
 * entry's id. The RecyclerView gets its adapter only when `historyLoadedFlow` emits. Saving starts
 * only when every input entry has both of its fields filled, and a true `savingFlow` value shows a
 * toast and closes the screen.
 */
package com.norribex.cemhealth.ui.health

import com.norribex.core.base.view.BaseActivity
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.Disease
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.cemhealth.databinding.ActivityHealthHistroyBinding
import com.norribex.cemhealth.ext.dpToPx
import com.norribex.cemhealth.view.SearchDiseaseDialog
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showToast
import app.logging.Logger.log
import com.norribex.user.R as UserR
import app.ui.DatePickerPopup
import app.ui.PickerDialog
import app.util.DateUtil
import kotlinx.coroutines.launch
import java.util.Date

/**
 * 病史页面
 */
@Route(path = "/app/health_history")
class HealthHistoryActivity :
    Hilt_HealthHistoryActivity<HealthHistoryViewModel, ActivityHealthHistroyBinding>() {


    /**
     * One adapter instance is shared by two collectors. The items collector submits lists to it,
     * possibly before the load collector attaches it to the RecyclerView.
     */
    private val adapter by lazy {
        // The four function references are the only way rows talk back to this screen: toggle,
        // add, field tap and delete.
        HealthHistoryAdapter(::onToggleChanged, ::addButtonClick, ::onInputClick, ::onDeleteItem)
    }


    override fun initViews() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        setLeftTitle(UserR.string.health_history)
        // Computed once and captured by the decoration below, so every row uses the same pixel
        // margin.
        val margin = 10.dpToPx()
        viewBinding.rvHealthHistory.layoutManager = LinearLayoutManager(this)
        viewBinding.rvHealthHistory.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Views that are being removed or animated report NO_POSITION, so they get no
                // offsets and are not looked up in the adapter.
                if (position == RecyclerView.NO_POSITION) return

                val adapter = parent.adapter ?: return
                val viewType = adapter.getItemViewType(position)
                var spaceAbove = 0

                // 仅 viewType 为 0 的项留出顶部间距
                if (viewType == 0) {
                    spaceAbove = margin
                }
                // Every row gets the margin on its left and right and none below, so vertical
                // spacing comes only from the top gap of type-0 rows.
                outRect.set(margin, spaceAbove, margin, 0)
            }
        })
        // The throttled listener keeps rapid taps from starting validation and save more than once
        // in quick succession.
        viewBinding.btToSave.setThrottledClickListener {
            validateAndSave()
        }
        // The collectors are started before the load calls are issued.
        initObserver()
        loadInitialData()
    }

    private fun loadInitialData() {
        // The picker dialogs below read `commonDiseasesState` and `familyRelationsFlow`, and they
        // return without showing anything while those lists are empty.
        viewModel.loadHealthHistory()
        // 加载检查指标项数据
        viewModel.loadCheckIndicators()
        // 用于加载家人与用户的关系数据
        viewModel.loadFamilyRelations()

    }

    private fun onDeleteItem(item: HealthHistoryItem) {
        log("onDeleteItem:$item")
        viewModel.removeItem(item)
    }

    /**
     * Here `position` selects which field of the row was tapped. On illness, surgery and indicator
     * rows, 0 opens the name search or picker and 1 opens the date or result picker; other values
     * do nothing. On family rows, any value other than 0 opens the relation picker.
     */
    private fun onInputClick(item: HealthHistoryItem, position: Int) {
        log("onInputClick:$item,$position")
        when (item) {
            is HealthHistoryItem.DiseaseInput -> {
                when (position) {
                    0 -> {
                        // The disease type is set on the view model before the dialog opens.
                        // Past-illness and family rows both set "0", and surgery rows set "2".
                        viewModel.updateDiseaseType("0")
                        val searchDiseaseDialog = SearchDiseaseDialog.newInstance(//
                            getString(R.string.past_illnesses_name),
                            item.id
                        ) { id: String, disease: Disease ->
                            searchDiseaseCallback(id, disease)
                        }
                        searchDiseaseDialog.show(supportFragmentManager, "searchDisease")
                        // An empty search is issued right after showing the dialog, but only for
                        // past-illness rows; the family and surgery branches do not do this.
                        viewModel.performSearch("")
                    }

                    1 -> {
                        // A missing date is passed as an empty string, which `parseBirthday` turns
                        // into today's date, so the popup opens on the current day.
                        showDatePicker(item.id, item.diseaseDate ?: "")
                    }

                    else -> {

                    }
                }
            }

            is HealthHistoryItem.ExamineIndexInput -> {
                when (position) {
                    0 -> {
                        // The row's current code is passed so that the picker can preselect the
                        // indicator name matching it.
                        showDiseaseNameDialog(item.id, item.code)
                    }

                    1 -> {
                        showSelectExamineIndexResultDialog(item)
                    }

                    else -> {

                    }
                }
            }

            is HealthHistoryItem.FamilyHealthInput -> {
                when (position) {
                    0 -> {
                        viewModel.updateDiseaseType("0")
                        val searchDiseaseDialog = SearchDiseaseDialog.newInstance(//
                            getString(R.string.family_illness_name),
                            item.id
                        ) { id: String, disease: Disease ->
                            searchDiseaseCallback(id, disease)
                        }
                        searchDiseaseDialog.show(supportFragmentManager, "searchDisease")
                    }

                    else -> {
                        // This branch also handles negative or larger positions, not only 1.
                        showFamilyRelationDialog(item)
                    }
                }
            }

            is HealthHistoryItem.SurgeryInput -> {
                when (position) {
                    0 -> {
                        viewModel.updateDiseaseType("2")
                        val searchDiseaseDialog = SearchDiseaseDialog.newInstance(//
                            getString(R.string.surgery_name),
                            item.id
                        ) { id: String, disease: Disease ->
                            searchDiseaseCallback(id, disease)
                        }
                        searchDiseaseDialog.show(supportFragmentManager, "searchDisease")

                    }

                    1 -> {
                        showDatePicker(item.id, item.surgeryDate ?: "")
                    }

                    else -> {

                    }
                }
            }

            else -> {}
        }

    }

    private fun onToggleChanged(id: String, isChecked: Boolean) {
        log("onToggleChanged:$id,$isChecked")
        viewModel.onToggleChanged(id, isChecked)
    }

    /**
     * The `!!` turns a null parse result into an exception. Both a null result and a parse failure
     * fall back to the current date, so "" or "2020/01/01" yields now, while "2020-01-01" parses
     * normally.
     */
    private fun parseBirthday(selectBirthday: String): Date {
        return try {
            DateUtil.parseDate(selectBirthday, "yyyy-MM-dd")!!
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }
    }

    /**
     * This checks the list as it currently stands in the flow and stops at the first incomplete
     * entry. For example, a surgery entry with a name but an empty date shows the toast and skips
     * saving. Item types other than the four inputs are not checked.
     */
    private fun validateAndSave() {
        var isValid = true
        for (item in viewModel.healthItemsFlow.value) {
            when (item) {
                is HealthHistoryItem.DiseaseInput -> {
                    if (TextUtils.isEmpty(item.diseaseName) || TextUtils.isEmpty(item.diseaseDate)) {
                        isValid = false;
                        break
                    }
                }

                is HealthHistoryItem.SurgeryInput -> {
                    if (TextUtils.isEmpty(item.surgeryName) || TextUtils.isEmpty(item.surgeryDate)) {
                        isValid = false;
                        break
                    }
                }

                is HealthHistoryItem.ExamineIndexInput -> {
                    if (TextUtils.isEmpty(item.examineIndexName) || TextUtils.isEmpty(item.examineIndexResult)) {
                        isValid = false;
                        break
                    }
                }

                is HealthHistoryItem.FamilyHealthInput -> {
                    if (TextUtils.isEmpty(item.familyName) || TextUtils.isEmpty(item.familyRelation)) {
                        isValid = false;
                        break
                    }
                }

                else -> {}
            }
        }
        if (!isValid) {
            showToast(getString(R.string.save_health_history_not_finish))
            return
        }
        viewModel.saveHealthHistory()
    }

    /**
     * All three search dialogs share this callback. The chosen Disease is applied to whichever
     * entry id the dialog was opened with.
     */
    private fun searchDiseaseCallback(id: String, disease: Disease) {
        log("id:$id,disease:$disease")
        viewModel.updateDiseaseItem(id, disease)

    }

    /**
     * Despite the parameter name, `birthday` holds the entry's own date string. The popup is
     * anchored to the save button, and the picked date is written to the entry with this id.
     */
    private fun showDatePicker(id: String, birthday: String) {
        val datePicker = DatePickerPopup(this)
        datePicker.setDate(parseBirthday(birthday))
        datePicker.setCallback { date -> viewModel.updateItemDate(id, date!!) }
        datePicker.show(viewBinding.btToSave)
    }

    /**
     * Names are deduplicated because several entries can share one indicator name with different
     * descriptions. For example, entries (A, c1), (A, c2) and (B, c3) with row code c2 give the
     * list [A, B], and A at index 0 is preselected.
     */
    private fun showDiseaseNameDialog(id: String, code: String) {
        val commonDiseases: List<Disease> = viewModel.commonDiseasesState.value
        if (commonDiseases.isEmpty()) {
            return
        }
        val disease = commonDiseases.firstOrNull { it.code == code }
        val mutableList = commonDiseases.distinctBy { it.diseaseName }.map { it.diseaseName }
            .toMutableList()
        // When no entry matches the code, `indexOf("")` gives -1, and the picker then starts at
        // index 0.
        val position = mutableList.indexOf(disease?.diseaseName ?: "")
        val pickerDialog = PickerDialog<String>(this)
        pickerDialog.setData(mutableList)
        pickerDialog.setFirstPosition(if (position == -1) 0 else position)
        pickerDialog.show(getString(R.string.check_the_metric_name)) { i, s, n, p, s1, s2 ->
            val name = mutableList[i]
            viewModel.updateExamineIndexName(id, name)
        }
    }

    /**
     * A result can only be chosen after a name has been set, because the options are the
     * descriptions of every entry that has that name.
     */
    private fun showSelectExamineIndexResultDialog(item: HealthHistoryItem.ExamineIndexInput) {
        val commonDiseases = viewModel.commonDiseasesState.value
        if (commonDiseases.isEmpty()) {
            return
        }
        if (TextUtils.isEmpty(item.examineIndexName)) {
            return
        }
        val disease = commonDiseases.firstOrNull { it.code == item.code }
        val mutableList = commonDiseases.filter { it.diseaseName == item.examineIndexName }
            .map { it.description }.toMutableList()
        // The description tied to the row's current code is preselected; if the code matches
        // nothing, the picker starts at the first option.
        val position = mutableList.indexOf(disease?.description ?: "")
        val pickerDialog = PickerDialog<String>(this)
        pickerDialog.setData(mutableList)
        pickerDialog.setFirstPosition(if (position == -1) 0 else position)
        pickerDialog.show(getString(R.string.check_the_results)) { i, s, n, p, s1, s2 ->
            val description = mutableList[i]
            // The code saved is taken from the first entry with the chosen indicator name and this
            // description; when none matches, an empty code is passed.
            val currentItem = commonDiseases.firstOrNull {
                it.diseaseName == item.examineIndexName && it.description == description
            }?.code
            viewModel.updateExamineIndex(item.id, description, currentItem ?: "")
        }
    }

    /**
     * This list is not deduplicated, so the picked index `i` maps directly to both the name and
     * the Disease at that index.
     */
    private fun showFamilyRelationDialog(input: HealthHistoryItem.FamilyHealthInput) {
        val familyRelationships: List<Disease> = viewModel.familyRelationsFlow.value
        if (familyRelationships.isEmpty()) {
            return
        }
        val disease =
            familyRelationships.firstOrNull { it.code == input.familyCode }
        val data = familyRelationships.map { it.diseaseName }.toMutableList()
        // The relation is preselected by matching the row's `familyCode`, or the picker falls back
        // to the first relation.
        val position = data.indexOf(disease?.diseaseName ?: "")
        val pickerDialog = PickerDialog<String>(this)
        pickerDialog.setData(data)
        pickerDialog.setFirstPosition(if (position == -1) 0 else position)
        pickerDialog.show(getString(R.string.family_relation)) { i, s, n, p, s1, s2 ->
            val name = data[i]
            val disease = familyRelationships[i]
            viewModel.updateFamilyRelation(input.id, name, disease)
        }
    }


    /**
     * The string from the adapter is forwarded to the view model unchanged, and the view model
     * decides what entry to add.
     */
    private fun addButtonClick(s: String) {
        log("addButtonClick:$s")
        viewModel.onAddButtonClicked(s)

    }

    /**
     * Each collector runs from CREATED until the activity is destroyed, so list updates, the
     * loaded signal and the save result are all handled even while the screen is stopped.
     */
    private fun initObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.healthItemsFlow.collect { items ->
                    adapter.submitList(items)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The emitted value is not checked: every emission sets the adapter and makes the
                // list visible, whether the value is true or false.
                viewModel.historyLoadedFlow.collect { isLoaded ->
                    viewBinding.rvHealthHistory.adapter = adapter
                    viewBinding.rvHealthHistory.visibility = View.VISIBLE
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Only a true value shows the success toast and finishes the activity, while false
                // emissions are ignored.
                viewModel.savingFlow.collect { isSaving ->
                    if (isSaving) {
                        this@HealthHistoryActivity.showToast(getString(R.string.health_history_save_success))
                        finish()
                    }

                }
            }
        }


    }
}
