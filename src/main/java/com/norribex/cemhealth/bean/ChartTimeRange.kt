package com.norribex.cemhealth.bean

//图表需要的时间出入数据
data class ChartTimeRange(
    val startTime:Long=0,
    val endTime:Long=0
)
