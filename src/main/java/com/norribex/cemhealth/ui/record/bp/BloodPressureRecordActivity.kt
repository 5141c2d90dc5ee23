/*
 * Shows a device's blood pressure records as day headers with expandable child rows. Each list
 * emitted by the view model is flattened into headers, each followed by its children when
 * expanded, with the first day forced open, and then handed to the adapter. Header clicks come
 * back through itemClick, which edits the adapter's records list in place and sends range
 * notifications.
 */
package com.norribex.cemhealth.ui.record.bp

import com.norribex.core.base.view.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.ActivityBloodPressureRecordBinding
import com.norribex.cemhealth.ui.record.adapter.BloodPressureRecordAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/app/bp_record_activity")
class BloodPressureRecordActivity :
    Hilt_BloodPressureRecordActivity<BloodPressureRecordViewModel, ActivityBloodPressureRecordBinding>() {

    /**
     * Filled from the route extra named deviceId. fetchRecords passes it on unchanged.
     */
    @Autowired(name = "deviceId")
    @JvmField
    var deviceId:String = ""

    /**
     * ::itemClick is bound when the activity is constructed, so the adapter calls back into this
     * activity's list handling.
     */
    private val adapter: BloodPressureRecordAdapter = BloodPressureRecordAdapter(::itemClick)
    /**
     * Only type 3 is handled; other types do nothing.
     */
    private fun itemClick(view:View, position: Int, type: Int, data:RecordData){
        when (type) {
            // group header row: insert or remove its child rows
            3 -> {
                // Posted to the RecyclerView so the list changes run after the current click
                // dispatch has finished.
                viewBinding.rvList.post {
                    if (data is DataRecordGroupBean) {
                        val childRecords = data.getRecordChildBeans()
                        if (childRecords != null && childRecords.isNotEmpty()) {
                            // isExpand is read as the header's new state: true inserts its
                            // children right after the header, and false takes them out.
                            if (data.isExpand) {
                                // Example: a header at position 2 with 3 children inserts them at
                                // positions 3, 4 and 5.
                                adapter.records.addAll(position + 1, childRecords)
                                adapter.notifyItemRangeInserted(position + 1, childRecords.size)
                            } else {
                                // removeAll matches by equality across the whole list, while the
                                // notification assumes the removed rows were the block directly
                                // after the header.
                                adapter.records.removeAll(childRecords)
                                adapter.notifyItemRangeRemoved(position + 1, childRecords.size)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun initViews() {
        fetchRecords(deviceId)
    }


    override fun initData(bundle: Bundle?) {
        setLeftTitle(R.string.blood_pressure_record)
        viewBinding.rvList.run {
            layoutManager = LinearLayoutManager(this@BloodPressureRecordActivity)
            adapter = this@BloodPressureRecordActivity.adapter
        }
        initObserver()
    }

    private fun initObserver() {
        // Collected in lifecycleScope, so each new emission rebuilds the list while the activity
        // lives.
        viewModel.recordList.onEach { showRecordList(it) }.launchIn(lifecycleScope)
    }

    private fun fetchRecords(deviceId: String) {
        viewModel.loadRecordList(deviceId)
    }

    private fun showRecordList(list: List<DataRecordGroupBean>) {
        if (list.isNotEmpty()) {
            viewBinding.clEmptyLayout.visibility = View.INVISIBLE
            viewBinding.rvList.visibility = View.VISIBLE

            //首条数据展开
            list[0].isExpand = true
            // Setting isExpand on list[0] changes the emitted object itself, so its children are
            // listed below it and a later click on that header starts from the open state. For
            // example, headers A (open) and B (closed) give A, A's children, then B.
            val newList = mutableListOf<RecordData>()
            for (item in list) {
                newList.add(item)
                if (item.isExpand) {
                    val childRecords = item.getRecordChildBeans()
                    newList.addAll(childRecords)
                }
            }

            adapter.replaceData(newList)
        } else {
            viewBinding.clEmptyLayout.visibility = View.VISIBLE
            viewBinding.rvList.visibility = View.INVISIBLE
        }
    }
}
