/*
 * Drives a home-screen RecyclerView whose row 0 is a device picker and row 1 is either a blood
 * pressure or a temperature chart. When the list is empty, one placeholder row is shown instead.
 * setRecords replaces every row and updateHomeItem replaces only the chart row. Each chart view is
 * given this adapter as its ChartCallback, so range picks, time changes and resets flow back out
 * through the constructor lambdas. Temperature updates rebind through a payload rather than a full
 * rebind.
 */
package com.norribex.cemhealth.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.HomeBpBean
import com.norribex.cemhealth.bean.HomeDeviceBean
import com.norribex.cemhealth.bean.HomeDtBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.LayoutChooseDeviceBinding
import com.norribex.cemhealth.databinding.LayoutHomeBloodPressureChartBinding
import com.norribex.cemhealth.databinding.LayoutHomeDtTemperatureChartBinding
import com.norribex.cemhealth.databinding.LayoutHomeNoDataItemBinding
import com.norribex.cemhealth.tools.RecordDataTool
import com.norribex.cemhealth.view.BloodPressureHealthView
import com.norribex.cemhealth.view.ChartCallback
import com.norribex.cemhealth.view.TemperatureHealthView
import com.norribex.core.base.viewholder.BaseBindingViewHolder
import com.norribex.core.ext.createBindingViewHolder
import app.logging.Logger as AppLogger
import holder.UploadStatusHolder.TemperatureUnit
import holder.UploadStatusHolder.TimePeriod

/**
 * itemClick gets the clicked view, the holder's adapter position, a fixed 1 and the row's record;
 * the other three lambdas only receive what the chart callbacks forward.
 */
class BloodPressureHomeAdapter(
    private val itemClick:(View, Int, Int, data: RecordData) -> Unit,
    private val onLoadDataCallback: (TimePeriod, ChartTimeRange, dayTime: Long, weekTime: Long, monthTime: Long, deviceId:String) -> Unit,
    private val onShowSelectTimeCallback:(Long)->Unit,
    private val onViewMoreRecordCalback:()->Unit):RecyclerView.Adapter<BaseBindingViewHolder<ViewBinding>>(),ChartCallback{

    /**
     * Rows are read by position: index 0 is treated as the device row and index 1 as the chart
     * row. The list is public, so outside edits need their own notify call.
     */
    val records = mutableListOf<RecordData>()

    var selectionEnabled = false
    var lastItemId = 0L

    /**
     * Copies the given items into the existing list, so later changes to the caller's list are not
     * seen, then redraws every row.
     */
    fun setRecords(data:List<RecordData>){
        records.clear()
        records.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Also the keys that onCreateViewHolder uses to choose a layout.
     */
    companion object{
        const val TYPE_NO_DATA = 5 //暂无数据
        const val TYPE_SETTING = 1 //配置设备
        const val TYPE_CHART_BP = 6 //血压图表
        const val TYPE_CHART_DT = 7 //温度图表
    }

    /**
     * 更新数据
     */
    fun updateHomeItem(data:RecordData){
        // Always targets index 1, the chart row, and stores data there. A temperature update is
        // sent as the payload; any other record rebinds that row in full.
        if (records.size > 1) records[1] = data
        if (data is HomeDtBean) notifyItemChanged(1,data) else notifyItemChanged(1)
    }

    /**
     * A reset from either chart view opens the view-more-records flow.
     */
    override fun onReset() {
        onViewMoreRecordCalback()
    }

    /**
     * Passes the chart's chosen period, range, day, week and month times and device id through
     * unchanged.
     */
    override fun onRangeSelected(
        timePeriodEnum: TimePeriod,
        chartTimeRange: ChartTimeRange,
        dayTime: Long,
        weekTime: Long,
        monthTime: Long,
        deviceId: String
    ) {
        onLoadDataCallback(timePeriodEnum,chartTimeRange,dayTime,weekTime,monthTime,deviceId)
    }

    override fun onTimeChanged(time: Long) {
        onShowSelectTimeCallback(time)
    }

    /**
     * Returning 1 for an empty list gives getItemViewType a row to map to TYPE_NO_DATA.
     */
    override fun getItemCount(): Int {
        return if (records.isNullOrEmpty()){
            1
        }else{
            records.size
        }
    }

    /**
     * For example, records [HomeDeviceBean, HomeBpBean] give types 1 and 6. Swapping in a
     * HomeDtBean at index 1 gives 7, and an empty list gives 5.
     */
    override fun getItemViewType(position: Int): Int {
        if (records.size == 0){
            return TYPE_NO_DATA
        }else if (position == 0){
            return TYPE_SETTING
        }else if (position == 1){
            if (records[position] is HomeBpBean){
                return TYPE_CHART_BP
            }else if (records[position] is HomeDtBean){
                return TYPE_CHART_DT
            }
        }
        // The RecyclerView default is 0, which matches no constant, so rows past index 1 or an
        // unknown chart bean fall to the placeholder layout.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<ViewBinding> {
        AppLogger.d("onCreateViewHolder:viewType:$viewType")
        val holder: BaseBindingViewHolder<ViewBinding>  = when (viewType) {
            TYPE_SETTING -> {
                parent.createBindingViewHolder(LayoutChooseDeviceBinding::inflate)
            }
            TYPE_CHART_BP -> {
                val bindingViewHolder = parent.createBindingViewHolder<ViewBinding>(LayoutHomeBloodPressureChartBinding::inflate)
                // The adapter is registered as the chart's callback once, when the holder is
                // created. If the id is not found, the safe call skips this silently.
                bindingViewHolder.mBinding.root.findViewById<BloodPressureHealthView>(R.id.bp_health_view)?.setOnLoadBloodPressureDataCallback(this@BloodPressureHomeAdapter)
                bindingViewHolder
            }
            TYPE_CHART_DT->{
                val bindingViewHolder = parent.createBindingViewHolder<ViewBinding>(LayoutHomeDtTemperatureChartBinding::inflate)
                // The temperature view is registered through a method of the same name.
                bindingViewHolder.mBinding.root.findViewById<TemperatureHealthView>(R.id.dt_health_view)?.setOnLoadBloodPressureDataCallback(this)
                bindingViewHolder
            }
            else -> {
                parent.createBindingViewHolder(LayoutHomeNoDataItemBinding::inflate)
            }
        }

        return holder
    }



    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewBinding>, position: Int) {
        AppLogger.d("onBindViewHolder:position:$position")
        // The branch is chosen by binding class, so rows of the same layout share one binding
        // path.
        when(val binding = holder.mBinding){
            is LayoutChooseDeviceBinding ->{//显示设备
                val bean = records[position]
                if (bean is HomeDeviceBean){
                    if(bean.devices.isNullOrEmpty()){
                        binding.tvSelect.setText("")
                    }else{
                        val selectIndex = RecordDataTool.indexOfDevice(bean.selectDeviceId,bean.devices)
                        val deviceBean = bean.devices?.get(selectIndex)
                        binding.tvSelect.setText(deviceBean?.deviceName?:"")
                        // Resource 0 clears the icon for an enabled device; a device that is not
                        // enabled shows the unbind icon.
                        binding.ivIcon.setImageResource(if (deviceBean?.enable == true) 0 else R.mipmap.ic_unbind_icon)
                    }
                }
                // The listener is set even when the row is not a HomeDeviceBean. It reads
                // adapterPosition at click time, so it reports where the row sits now.
                binding.clOptionDevice.setOnClickListener { view ->
                    itemClick.invoke(view,holder.adapterPosition,1, bean)
                }

            }
            is LayoutHomeBloodPressureChartBinding ->{//血压
                if (records.size>position){
                    records[position].let { it ->
                        if (it is HomeBpBean){
                            // Times are set before the data so the chart has its range before it
                            // draws the records.
                            binding.bpHealthView.setTimes(it.timePeriodEnum,it.selectDayTime,it.selectWeekTime,it.selectMonthTime,it.deviceId)
                            binding.bpHealthView.setData(it.record,it.homeBpStatisticsBean)
                        }
                    }
                }
            }
            is LayoutHomeDtTemperatureChartBinding->{//温度
                if (records.size>position){
                    records[position].let { it ->
                        if (it is HomeDtBean){
                            // When the statistics are null, the view falls back to Celsius and
                            // alarm bounds of 0f.
                            binding.dtHealthView.setTempUnit(it.homeDtStatisticsBean?.tempUnit?:TemperatureUnit.C)
                            binding.dtHealthView.setAlarmTemperatures(it.homeDtStatisticsBean?.highAlarmTemperature?:0f,it.homeDtStatisticsBean?.lowAlarmTemperature?:0f)
                            binding.dtHealthView.setTimes(it.timePeriodEnum,it.selectDayTime,it.selectWeekTime,it.selectMonthTime,it.deviceId)
                            binding.dtHealthView.setRecords(it.record,it.homeDtStatisticsBean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Without a payload, super runs the full two-argument bind. With a payload, only the
     * temperature chart reacts, and only to the first payload; other rows are left as they were.
     */
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ViewBinding>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()){
            return super.onBindViewHolder(holder, position, payloads)
        }
        when(val binding = holder.mBinding){
            is LayoutHomeDtTemperatureChartBinding->{//温度
                // The chart reads the payload bean, not records[position]; updateHomeItem stores
                // the same object in both places.
                if (records.size>position && payloads[0] is HomeDtBean){
                    payloads[0].let { it ->
                        if (it is HomeDtBean){
                            binding.dtHealthView.setTempUnit(it.homeDtStatisticsBean?.tempUnit?:TemperatureUnit.C)
                            binding.dtHealthView.setAlarmTemperatures(it.homeDtStatisticsBean?.highAlarmTemperature?:0f,it.homeDtStatisticsBean?.lowAlarmTemperature?:0f)
                            binding.dtHealthView.setTimes(it.timePeriodEnum,it.selectDayTime,it.selectWeekTime,it.selectMonthTime,it.deviceId)
                            binding.dtHealthView.setRecords(it.record,it.homeDtStatisticsBean)
                        }
                    }
                }
            }
        }
    }

}
