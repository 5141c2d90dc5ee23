/*
 * Shows one day's family health reminders and data overviews in a list, where the user can step
 * between days with the arrows, pick a day from a month calendar dialog, or pull to refresh. Each
 * of these paths, and onResume, ends in updateDateRange. It turns selectedTime into the start and
 * end of that day and asks MainViewModel for data. The results arrive on familyHealthReminderFlow,
 * which initObserver collects, and UpdateData rebuilds the adapter's rows from them. selectedTime
 * is the state that every date path reads and writes.
 */
package com.norribex.cemhealth.ui.family

import com.norribex.core.base.view.BaseFragment
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.FamilyHeader
import com.norribex.cemhealth.bean.FamilyHealthData
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.databinding.FragmentCareFamilyBinding
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.DateUtils2
import com.norribex.cemhealth.ui.main.MainViewModel
import com.norribex.cemhealth.view.MonthCalendarDialog
import com.norribex.core.ext.DisplayUtils
import com.norribex.core.ext.setThrottledClickListener
import holder.UploadStatusHolder.ShiftDirection
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging.Logger
import com.norribex.cemhealth.repository.AppInfoRepository
import java.util.Date

@Route(path = "/app/care_family_fragment")
class CareFamilyFragment : Hilt_CareFamilyFragment<MainViewModel, FragmentCareFamilyBinding>() {
    /**
     * Epoch milliseconds of the day being shown. It starts at the current instant and is replaced
     * by arrow shifts and calendar picks, so every query takes its range from it.
     */
    private var selectedTime: Long = System.currentTimeMillis()
    private val dateUtils = DateUtils2.getInstance()
    /**
     * Created on first use and then kept, so the same dialog instance is rebound each time it
     * opens.
     */
    private var calendarDialog: MonthCalendarDialog? = null
    private val adapter = CareFamilyAdapter()

    @Inject
    lateinit var appInfoRepository: AppInfoRepository;

    /**
     * Rebinds the dialog with initTime and list, then installs a callback that dismisses it,
     * clears both arrow tints, stores the picked time, shows it as yyyy-MM-dd and reloads that
     * day. The callback is set again on every call.
     */
    private fun showCalendarDialog(initTime: Long, list: List<String>) {
        if (calendarDialog == null) {
            calendarDialog = MonthCalendarDialog(requireContext())
        }
        calendarDialog?.bindSelection(initTime, list)
        calendarDialog?.setOnSelectTimeCallback { timeSelect ->
            Logger.log("selectTime:${timeSelect}")
            calendarDialog?.dismiss()
            binding.ivPrevDate.imageTintList = null
            binding.ivNextDate.imageTintList = null
            selectedTime = timeSelect
            binding.tvCurrentDate.text =
                DateUtils.formatWithPattern(selectedTime, "yyyy-MM-dd")
            updateDateRange(timeSelect)
        }
    }

    /**
     * Shows the no-data placeholder when data is null or has no overviews, even if it has
     * reminders. Otherwise it builds a flat row list with a header before each non-empty group,
     * reminders first. For example, two reminders and three overviews give seven rows: a header,
     * two reminders, a header and three overviews.
     */
    private fun UpdateData(data: FamilyHealthReminderBean?) {
        if (data != null && !data.overviews.isNullOrEmpty()) {
            binding.familyNoDataContainer.root.visibility = View.INVISIBLE
            binding.llFamilyContainer.visibility = View.VISIBLE
            val renderedItems = arrayListOf<FamilyHealthData>()
            val reminders = data.reminders
            val overviews = data.overviews
            if (!reminders.isEmpty()) {
                val healthReminders = getString(R.string.health_reminder)
                renderedItems.add(FamilyHeader(healthReminders))
                reminders.forEach {
                    renderedItems.addAll(listOf(it))
                }
            }
            if (!overviews.isEmpty()) {
                val dataOverview = getString(R.string.data_overview)
                renderedItems.add(FamilyHeader(dataOverview))
                overviews.forEach {
                    renderedItems.addAll(listOf(it))
                }
            }
            // The adapter gets a newly built list each time, so rows from an earlier day do not
            // remain.
            adapter.replaceItems(renderedItems)
        } else {
            binding.familyNoDataContainer.root.visibility = View.VISIBLE
            binding.llFamilyContainer.visibility = View.INVISIBLE
        }
    }

    private fun bindClicks() {
        binding.ivPrevDate.setThrottledClickListener {
            shiftDate(ShiftDirection.UP)
        }
        binding.ivNextDate.setThrottledClickListener {
            shiftDate(ShiftDirection.Down)
        }
        binding.tvCurrentDate.setThrottledClickListener {
            // Opens the calendar at the day now shown, with an empty list.
            showCalendarDialog(selectedTime, listOf())
        }
        binding.familyNoDataContainer.btnAddFamily.setThrottledClickListener {
            FamilyActivity.start(requireActivity(), 4)
        }
    }

    /**
     * Tints only the arrow for the given direction, and None clears both. It then passes the
     * direction and the stored day to shiftDay, keeps the result, updates the label and reloads.
     * Refresh and onResume pass None to run the query again from the stored day.
     */
    private fun shiftDate(dateType: ShiftDirection) {
        when (dateType) {
            ShiftDirection.None -> {
                binding.ivPrevDate.imageTintList = null
                binding.ivNextDate.imageTintList = null
            }

            ShiftDirection.UP -> {
                binding.ivPrevDate.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.theme_color))
                binding.ivNextDate.imageTintList = null
            }

            ShiftDirection.Down -> {
                binding.ivPrevDate.imageTintList = null
                binding.ivNextDate.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.theme_color))
            }
        }
        selectedTime = dateUtils.shiftDay(dateType, Date(selectedTime)).time
        binding.tvCurrentDate.text = DateUtils.formatWithPattern(selectedTime, "yyyy-MM-dd")
        updateDateRange(selectedTime)
    }

    override fun onResume() {
        super.onResume()
        shiftDate(ShiftDirection.None)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        val spacingPx = DisplayUtils.dpToPx(10)
        binding.rvMessageList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@CareFamilyFragment.adapter
            addItemDecoration(SpacingItemDecoration(spacingPx))
        }
        binding.refreshLayout.setOnRefreshListener {
            shiftDate(ShiftDirection.None)
        }
        bindClicks()
        initObserver()
        // Stays hidden until updateDateRange decides whether the arrow should show for the
        // selected day.
        binding.ivNextDate.visibility = View.INVISIBLE
    }

    /**
     * Queries the whole day that contains timeSelected. It hides the next arrow when that day's
     * end lies after the current instant, which covers today and any later day. For example,
     * yesterday's end is before now, so the arrow shows.
     */
    private fun updateDateRange(timeSelected: Long) {
        val startTime = dateUtils.startOfDay(Date(timeSelected)).time
        val endTime = dateUtils.endOfDay(Date(timeSelected)).time
        if (Date(endTime).after(Date())) {
            binding.ivNextDate.visibility = View.INVISIBLE
        } else {
            binding.ivNextDate.visibility = View.VISIBLE
        }
        viewModel.getFamilyHealthReminder(startTime, endTime)
    }

    /**
     * Collects the reminder flow while the view lifecycle is at least CREATED. Each emission,
     * including null, first ends any running pull-to-refresh animation and then renders.
     */
    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.familyHealthReminderFlow.collect {
                    binding.refreshLayout.finishRefresh()
                    UpdateData(it)
                }
            }
        }
    }
}
