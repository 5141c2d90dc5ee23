package com.norribex.healthble

import app.data.DataLogger3Data

/**
 * 同步进度跟踪器
 *
 * 负责跟踪数据同步的进度和状态：
 * - 记录已接收的数据数量
 * - 计算同步进度百分比
 * - 通知进度更新
 */
class SyncProgressTracker {

    /** 总字节数 */
    private var totalBytes: Long = 0
    /** 预期数据条数 */
    private var expectedCount: Long = 0
    /** 已接收数据条数 */
    private var receivedCount: Long = 0
    /** 进度回调接口 */
    private var progressCallback: BleListener? = null
    /** 已接收的数据列表 */
    private val dataList = mutableListOf<DataLogger3Data>()

    /**
     * 接收数据事件
     *
     * @param dataLogger 接收到的数据
     *
     * 在每次收到数据时调用，更新进度并通知回调。
     * 当所有数据接收完成时，回调 onDevicesChanged。
     */
    fun onDataReceived(dataLogger: DataLogger3Data) {
        val count = dataLogger.count
        // The item is counted before progress is reported, so 4 expected items report 0.25, 0.5,
        // 0.75 and 1.0. The completion callback fires only on an exact match, and only when this
        // item's count is an Int.
        receivedCount++
        dataList.add(dataLogger)

        // 通知进度更新
        progressCallback?.onProgress(receivedCount / expectedCount.toFloat())

        // 所有数据接收完成
        if (receivedCount == expectedCount && count is Int) {
            progressCallback?.onDevicesChanged(dataList, count)
        }
    }

    /**
     * 重置进度
     *
     * @param totalBytes 总字节数
     * @param expectedCount 预期数据条数
     */
    fun reset(totalBytes: Long, expectedCount: Long) {
        // Call this before each sync. Items from an earlier sync are dropped here and are not
        // delivered again.
        this.totalBytes = totalBytes
        this.expectedCount = expectedCount
        this.receivedCount = 0
        this.dataList.clear()
    }

    /**
     * 设置进度回调
     *
     * @param onSyncProgressCallback 进度回调接口
     */
    fun setProgressCallback(onSyncProgressCallback: BleListener) {
        this.progressCallback = onSyncProgressCallback
    }
}
