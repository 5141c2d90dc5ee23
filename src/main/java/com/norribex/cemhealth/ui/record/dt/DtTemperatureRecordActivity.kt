/*
 * Shows a device's temperature records grouped by day and opens a detail screen when a day group
 * is tapped. The device id arrives as a router extra. initData sets up the list and starts
 * collecting dayGroupsFlow, and initViews asks the view model to load the days for that device.
 * Each emitted list either fills the adapter or, when empty, hides the list behind the empty
 * layout.
 */
package com.norribex.cemhealth.ui.record.dt

import com.norribex.core.base.view.BaseActivity
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.ActivityBloodPressureRecordBinding
import com.norribex.cemhealth.ui.record.adapter.DtTemperatureRecordAdapter


import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/app/dt_record_activity")
class DtTemperatureRecordActivity :
    Hilt_DtTemperatureRecordActivity<DtTemperatureRecordViewModel, ActivityBloodPressureRecordBinding>() {
    /**
     * Router extra named deviceId; keeps the empty default if none is injected.
     */
    @JvmField
    @Autowired(name = "deviceId")
    var deviceId: String = ""

    private val recordAdapter = DtTemperatureRecordAdapter(::itemClick)

    override fun initViews() {
        loadRecords(deviceId)

    }

    override fun initData(savedInstanceState: Bundle?) {
        setLeftTitle(R.string.temperature_record);
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = recordAdapter;
        observeRecords()
    }

    private fun observeRecords() {
        viewModel.dayGroupsFlow.onEach { dataList ->
            showRecords(dataList)
        }.launchIn(lifecycleScope)
    }

    private fun itemClick(
        itemView: View,
        position: Int,
        type: Int,
        recordData: RecordData
    ) {
        when (type) {
            // Only type 3 on a DataRecordGroupBean opens details, passing the group's day as
            // selectTime; other types do nothing.
            3 -> {
                // Posting runs the navigation on a later pass of the main loop, after the current
                // click dispatch returns.
                viewBinding.rvList.post {
                    if (recordData is DataRecordGroupBean) {
                        ARouter.getInstance().build("/app/dt_record_detail_activity")
                            .withString("deviceId", deviceId)
                            .withLong("selectTime", recordData.day)
                            .navigation()
                    }
                }
            }
        }
    }

    private fun loadRecords(deviceId: String) {
        viewModel.loadRecordDaysList(deviceId)
    }


    private fun showRecords(list: List<DataRecordGroupBean>) {
        if (list.isNotEmpty()) {
            // INVISIBLE rather than GONE keeps the hidden view's layout space.
            viewBinding.clEmptyLayout.visibility = View.INVISIBLE
            viewBinding.rvList.visibility = View.VISIBLE
            recordAdapter.updateData(list)
        } else {
            viewBinding.clEmptyLayout.visibility = View.VISIBLE
            viewBinding.rvList.visibility = View.INVISIBLE
        }
    }


}
