/*
 * Shows one day's temperature records for a device in a list with rounded corners, or an
 * empty-state layout when there are none. The router fills `selectTime` and `deviceId`. `initData`
 * sets up the list and subscribes to the view model's setting and record flows. `initViews` asks
 * the view model to load the device's setting by MAC and the records for the chosen day. The last
 * record list and the current unit are kept in fields, so whichever flow emits last redraws the
 * list with the unit in force.
 */
package com.norribex.cemhealth.ui.record.dt

import com.norribex.core.base.view.BaseActivity
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.ActivityDtTemperaureRecordDetailBinding
import com.norribex.cemhealth.ext.dpToPx
import com.norribex.cemhealth.tools.DateUtils2
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.cemhealth.ui.record.adapter.DtTemperatureRecordAdapter
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import holder.UploadStatusHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Date

/**
 * @Description: 温度记录 详情页
 */
@Route(path = "/app/dt_record_detail_activity")
class DtTemperatureRecordDetailActivity: Hilt_DtTemperatureRecordDetailActivity<DtTemperatureRecordViewModel, ActivityDtTemperaureRecordDetailBinding>() {
    private val adapter = DtTemperatureRecordAdapter(::itemClick)
    /**
     * Used as epoch milliseconds through `Date`; if the route omits it, 0 is used and the day
     * containing that instant is loaded.
     */
    @Autowired(name = "selectTime")
    @JvmField
    var selectTime: Long = 0
    /**
     * Defaults to empty when not supplied; the device lookup then may find nothing.
     */
    @Autowired(name = "deviceId")
    @JvmField
    var deviceId: String = ""
    /**
     * Celsius is used until a non-null setting arrives.
     */
    private var temperatureUnit: UploadStatusHolder.TemperatureUnit = UploadStatusHolder.TemperatureUnit.C
    /**
     * Stays null until the first record emission, so a setting that arrives earlier only stores
     * the unit.
     */
    private var records: List<DataRecordChildBean<DtTempRecordBean>>? = null
    override fun initViews() {
        loadRecords(deviceId)
    }

    override fun initData(bundle: Bundle?) {
        setLeftTitle(R.string.temperature_record)
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
        // The 15dp radius is converted to pixels as a float because `setRoundRect` takes a float
        // radius.
        val radius = 15.dpToPx().toFloat()
        viewBinding.rvList.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0, 0, viewBinding.rvList.width, viewBinding.rvList.height, radius
                )
            }
        }
        // Without this, the outline is only used for shadows, and the rows would not be clipped to
        // the rounded corners.
        viewBinding.rvList.clipToOutline = true
        initObserver()
    }

    fun initObserver() {
        // A null setting is skipped, so the previous unit stays.
        viewModel.settingFlow.onEach{
            it?.let { bean -> updateTemperatureUnit(bean) }
        }.launchIn(lifecycleScope)

        viewModel.recordsFlow.onEach {
            updateRecordList(it)
        }.launchIn(lifecycleScope)
    }

    private fun itemClick(view: View, position: Int, clickType: Int, data: RecordData){
        if (clickType == 3){
            viewBinding.rvList.post {
                if (data is DataRecordGroupBean) {
                    data.recordChildBeans
                }
            }
        }
    }

    private fun loadRecords(deviceId: String){
        val device = DeviceInfoTools.getDeviceById(deviceId)
        // An unknown device or a missing MAC sends an empty MAC to the setting load.
        val mac = device?.mac ?: ""
        viewModel.loadDtTempSetting(mac)
        // The query covers the whole calendar day containing `selectTime`, from its start to its
        // end, in milliseconds.
        val startTime = DateUtils2.getInstance().startOfDay(Date(selectTime)).time
        val endTime = DateUtils2.getInstance().endOfDay(Date(selectTime)).time
        viewModel.loadRecordOneDayList(deviceId, startTime, endTime)
    }

    /**
     * Records are drawn with whatever unit is held when they arrive; a setting emitted later
     * redraws the last received list.
     */
    private fun updateRecordList(list: List<DataRecordChildBean<DtTempRecordBean>>){
        records = list
        if (list.isNotEmpty()){
            viewBinding.clEmptyLayout.visibility = View.INVISIBLE
            viewBinding.rvList.visibility = View.VISIBLE

            // The current unit is passed in on every redraw, so a unit change only needs this call
            // again.
            adapter.updateData(list, temperatureUnit)
        }else{
            // The adapter keeps its previous rows here; they are only hidden, and `INVISIBLE`
            // keeps the list's layout space.
            viewBinding.clEmptyLayout.visibility = View.VISIBLE
            viewBinding.rvList.visibility = View.INVISIBLE
        }
    }

    private fun updateTemperatureUnit(bean: DtTempSettingBean){
        temperatureUnit = UploadStatusHolder.TemperatureUnit.fromUnit(bean.unit)
        records?.let { updateRecordList(it) }
    }

}
