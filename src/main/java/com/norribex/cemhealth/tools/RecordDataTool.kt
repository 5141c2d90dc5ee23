/*
 * Turns database records into month-grouped rows for an expandable list, and for RecordBean lists
 * also computes totals. Both grouping paths key each record by its yyyy-MM month and keep records
 * in input order. They also mark the last child of each month with isBottom and start every group
 * collapsed. indexOfDevice finds a device's position in a list.
 */
package com.norribex.cemhealth.tools

import android.text.TextUtils
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.RecordBean

object RecordDataTool {

    /**
     * 将 BloodPressureRecordBean 列表按照月份进行分组
     *
     * @param records 所有血压记录
     * @return 按月分组后的可展示列表
     */
    fun groupBloodPressureByMonth(records: MutableList<BloodPressureRecordBean>): List<DataRecordGroupBean> {
        // 1. 按月份字符串分组 (例如 "2023-10")
        val groupedMap = records.groupBy { record -> DateUtils.formatWithPattern(record.timestamp, "yyyy-MM") }

        // 2. 转换为 DataRecordGroupBean 列表
        return groupedMap.map { (monthString, monthlyRecords) ->
            DataRecordGroupBean().apply {
                // 将 "2023-10" 这样的字符串解析为该月的时间戳
                this.day = DateUtils.parseDate(monthString, "yyyy-MM").time
                this.isExpand = false // 默认折叠

                // 3. 将每个月的记录转换为 DataRecordChildBean 列表
                this.recordChildBeans = monthlyRecords.mapIndexed { index, record ->
                    DataRecordChildBean<Any>().apply {
                        this.data = record
                        // 如果是当前月数据的最后一条，则标记为 "isBottom = true"
                        this.isBottom = (index == monthlyRecords.size - 1)
                    }
                }
            }
        }
    }

    /**
     * Returns the first position whose deviceId matches. An empty or null id, a null list or no
     * match all return 0, which is the same as a match at position 0.
     */
    fun indexOfDevice(deviceId: String?, targetBindDeviceList: List<DeviceBean>?): Int {
        if(TextUtils.isEmpty(deviceId)){
            return 0
        }
        targetBindDeviceList?.let { list ->
            for ((index, device) in list.withIndex()) {
                if (device.deviceId == deviceId) {
                    return index
                }
            }
        }
        return 0
    }

    /**
     * 统计 RecordBean 列表并按照月份进行分组
     *
     * @param records 所有运动记录
     * @return 统计数据与按月分组后的可展示列表
     */
    fun buildStatisticsAndGroups(records: MutableList<RecordBean>): Pair<HomeStatisticsBean, List<DataRecordGroupBean>> {
        var totalDuration = 0L
        val allDates = records.map { DateUtils.formatWithPattern(it.beginTime, "yyyy-MM-dd") }

        records.forEach { record ->
            // 累加运动时长
            totalDuration += record.duration
        }

        // totalDays is the number of records, not of distinct dates, so two records on one day
        // count as two.
        val totalDays = records.size.toLong()
        // This is integer division. For example, durations of 100, 50 and 31 give a total of 181
        // and an average of 60. An empty list gives 0 instead of dividing by zero.
        val averageDuration = if (totalDays > 0) totalDuration / totalDays else 0L
        val statistics = HomeStatisticsBean(totalDays, totalDuration, averageDuration)

        // 2. 构建月度分组列表
        val groupedMap = records.groupBy { DateUtils.formatWithPattern(it.beginTime, "yyyy-MM") }
        val groupedList = groupedMap.map { (monthString, monthlyRecords) ->
            DataRecordGroupBean().apply {
                // 将 "2023-10" 这样的字符串解析为该月的时间戳
                this.day = DateUtils.parseDate(monthString, "yyyy-MM").time
                this.isExpand = false // 默认折叠

                // 3. 将每个月的记录转换为 DataRecordChildBean 列表
                this.recordChildBeans = monthlyRecords.mapIndexed { index, record ->
                    DataRecordChildBean<Any>().apply {
                        this.data = record
                        // 如果是当前月数据的最后一条，则标记为 "isBottom = true"
                        this.isBottom = (index == monthlyRecords.size - 1)
                    }
                }
            }
        }
        return Pair(statistics, groupedList)
    }
}
