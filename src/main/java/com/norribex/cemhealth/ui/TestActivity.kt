/*
 * Hosts a home-screen RecyclerView for manual checking. onCreate inflates the layout, then
 * setupRecyclerView attaches an OffsetLinearLayoutManager and the lazily built
 * BloodPressureHomeAdapter. It passes the adapter a two-entry list: a device bean followed by the
 * shared homeDt. Adapter callbacks come back into this activity, and chart loads are only logged.
 * A nested 30-row adapter shows payload-based partial rebinding.
 */
package com.norribex.cemhealth.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.logging.Logger as AppLogger
import app.logging.Logger
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.HomeDeviceBean
import com.norribex.cemhealth.bean.HomeDtBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.ActivityTestBinding
import com.norribex.cemhealth.databinding.LayoutDtDataRecordListChildItemBinding
import com.norribex.cemhealth.ui.home.BloodPressureHomeAdapter
import com.norribex.cemhealth.view.OffsetLinearLayoutManager
import com.norribex.core.base.viewholder.BaseBindingViewHolder
import com.norribex.core.ext.createBindingViewHolder
import holder.UploadStatusHolder.TimePeriod

class TestActivity : AppCompatActivity() {
    val testAdapter = TestAdapter()
    /**
     * Built on first access through getHomeAdapter, so the captured function references bind to
     * this activity instance; the four callbacks are passed in the adapter's constructor order.
     */
    val homeAdapterLazy by lazy {
        BloodPressureHomeAdapter(
            this::itemClick,
            this::loadChartData,
            this::onShowSelectTimeDialog,
            ::onViewMoreRecord
        )
    }

    private fun itemClick(
        view: View,
        recyclerViewPosition: Int,
        itemPosition: Int,
        item: RecordData
    ) {
        TODO("Not yet implemented")
    }

    private fun loadChartData(
        timePeriod: TimePeriod,
        chartTimeRange: ChartTimeRange,
        startTime: Long,
        endTime: Long,
        currentTime: Long,
        deviceId: String,
    ) {
        // Only the period name, chart range and device id are logged; the start, end and current
        // times are accepted but not printed.
        AppLogger.debug("loadChartData:${timePeriod.name},chartTimeRange:${chartTimeRange},deviceId:${deviceId}")
    }

    private fun onShowSelectTimeDialog(time: Long) {
        TODO("Not yet implemented")
    }

    /**
     * Position 1 is where setupRecyclerView places homeDt, so this redraws that entry.
     */
    private fun onViewMoreRecord() {
        // 查看更多记录
        getHomeAdapter().notifyItemChanged(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecyclerView(binding)
    }

    fun getHomeAdapter(): BloodPressureHomeAdapter {
        return homeAdapterLazy
    }

    fun setupRecyclerView(binding: ActivityTestBinding) {
        binding.fragmentHome.rvHome.layoutManager = OffsetLinearLayoutManager(this)
        binding.fragmentHome.rvHome.adapter = getHomeAdapter()

        // The device bean sits at index 0 and homeDt at index 1, which onViewMoreRecord depends
        // on. add(1, homeDt) works only because the list already holds one element; on an empty
        // list it would throw IndexOutOfBoundsException.
        val homeIntent: ArrayList<RecordData> = ArrayList()
        homeDt.record = arrayListOf()

        homeIntent.add(HomeDeviceBean())
        homeIntent.add(1, homeDt)
        getHomeAdapter().setRecords(homeIntent)
    }

    /**
     * Initialized with the other property initializers during construction, so it exists before
     * onCreate calls setupRecyclerView even though it is declared below it.
     */
    var homeDt = HomeDtBean()

    /**
     * Every row uses the record-list child layout and shows its position unless a payload
     * overrides the text.
     */
    inner class TestAdapter : RecyclerView.Adapter<BaseBindingViewHolder<ViewBinding>>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseBindingViewHolder<ViewBinding> {
            Logger.debug("onCreateViewHolder")
            return parent.createBindingViewHolder(LayoutDtDataRecordListChildItemBinding::inflate)
        }

        override fun getItemCount(): Int = 30

        override fun onBindViewHolder(
            holder: BaseBindingViewHolder<ViewBinding>,
            position: Int
        ) {
            val binding = holder.mBinding
            // The holder is typed to the generic ViewBinding, so this check is needed before
            // tvRecordData can be reached.
            if (binding is LayoutDtDataRecordListChildItemBinding) {
                binding.tvRecordData.text = "position:${position}"
            }
        }

        override fun onBindViewHolder(
            holder: BaseBindingViewHolder<ViewBinding>,
            position: Int, payloads: MutableList<Any>
        ) {
            Logger.debug("onBindViewHolder position:${position},payloads:${payloads}")
            // Only the first payload is used, and its string form replaces the text:
            // notifyItemChanged(3, "x") shows position:x. Any extra payloads are ignored.
            if (payloads.isNotEmpty()) {
                val item = payloads[0]
                val binding = holder.mBinding
                if (binding is LayoutDtDataRecordListChildItemBinding) {
                    binding.tvRecordData.text = "position:${item}"
                }
            } else {
                // 没有 Payload → 执行全量刷新
                super.onBindViewHolder(holder, position, payloads)
            }
        }

    }


}
