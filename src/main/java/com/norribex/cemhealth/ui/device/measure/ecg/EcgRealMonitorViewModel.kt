/*
 * Collects ECG samples from the BLE recorder into six per-lead buffers and turns them into
 * EcgSample records on sampleChannel, which a consumer drains to draw the trace. appendRealData
 * sends the raw samples straight through and stops accepting data at 30 seconds.
 * appendRealDataAndTrigger appends only; each time the lead 0 buffer reaches a whole second, it
 * launches a pass on the main thread that filters the last second through native handles and sends
 * the filtered samples with a peak flag. In mode 0 only lead 0 is filled. In mode 1 the bean
 * supplies six leads. The native handles are created at construction and must not be used after
 * onCleared releases them.
 */
package com.norribex.cemhealth.ui.device.measure.ecg

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.bean.EcgSample
import com.norribex.cemhealth.bean.EcgSignalBean
import com.norribex.cemhealth.tools.EcgTools
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.ecgfilterlib.NativeLib
import com.norribex.healthble.BleManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.logging.Logger as AppLogger
import com.norribex.cemhealth.repository.AppInfoRepository

@HiltViewModel
class EcgRealMonitorViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel(context) {
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * 250 samples per second times maxSeconds of 30 gives the 7500-sample cap in appendRealData.
     */
    private val sampleRate = 250.toInt()
    private val maxSeconds = 30.toInt()
    private val nativeLib = NativeLib()
    /**
     * filterHandle is used only by filterSignal; the two real-time handles each keep their own
     * state across calls, one per lead, and mode 0 uses only the first.
     */
    private var filterHandle: Long = nativeLib.initECGFilter()
    private var realTimeFilterHandle1: Long = nativeLib.initECGRealTimerFilter()
    private var realTimeFilterHandle2: Long = nativeLib.initECGRealTimerFilter()

    private var defaultSamples: DoubleArray? = null
    /**
     * Slots 0 to 5 hold I, II, III, aVR, aVL and aVF as appendBean fills them; each slot stays
     * null until its lead first receives data.
     */
    private var leadBuffers = arrayOfNulls<MutableList<Float>>(6)

    /**
     * trySend never suspends: once 20000 samples are waiting unread, further samples are dropped,
     * and after close() every send fails.
     */
    val sampleChannel = Channel<EcgSample>(
        capacity = 20000,
    )

    private val ecgFlowSource = MutableSharedFlow<Float>()
    val ecgFlow: SharedFlow<Float> = ecgFlowSource

    private val minSeconds = 5

    /**
     * When the slot is still null, this returns a fresh list that is not stored, so adding to it
     * does not reach the buffers.
     */
    fun getLeadBuffer(leadIndex: Int): MutableList<Float> {
        return leadBuffers[leadIndex] ?: mutableListOf()
    }

    fun getLeadSampleCount(): Int {
        return leadBuffers[0]?.size ?: 0
    }

    /**
     * Closing the channel ends any consumer's loop; after the releases, no handle may reach the
     * native library again.
     */
    override fun onCleared() {
        super.onCleared()
        AppLogger.d("onCleared")
        sampleChannel.close()
        leadBuffers.forEach { it?.clear() }
        nativeLib.releaseECGFilter(filterHandle)
        nativeLib.releaseECGRealTimerFilter(realTimeFilterHandle1)
        nativeLib.releaseECGRealTimerFilter(realTimeFilterHandle2)
    }

    private var status = ""

    /** Asks the recorder for its real-time ECG; its reply reports the lead count it collects. */
    fun sendReqEcg() {
        BleManager.client().startDataStream()
    }

    /**
     * Lists are emptied but kept, so the next append reuses them and getLeadSampleCount drops to
     * 0.
     */
    fun clearLeadBuffers() {
        leadBuffers.forEach { it?.clear() }
    }

    /**
     * Only the real-time handles are reset; filterHandle keeps its state.
     */
    fun resetRealTimeFilters() {
        nativeLib.resetRealTime(realTimeFilterHandle1)
        nativeLib.resetRealTime(realTimeFilterHandle2)
    }

    /**
     * 追加数据到完整波形缓冲区
     */
    fun appendRealDataAndTrigger(mode: Int, firstList: List<Float>?, secondList: List<Float>?) {
        // step0 is the lead 0 size before this append, so the pass that follows covers only
        // earlier data.
        val step0 = leadBuffers[0]?.size ?: 0
        val seconds = step0 / sampleRate.toInt()
        when (mode) {
            0 -> {
                appendLead0(firstList)

                // The pass fires only when the pre-append size is an exact multiple of 250. For
                // example, 1250 gives seconds 5 and filters samples 1000 to 1249; if chunks skip
                // past the multiple, that second is not filtered.
                if (step0 > 0 && step0 % sampleRate == 0) {
                    viewModelScope.launch(Dispatchers.Main){
                        try {
                            filterSignal2(leadBuffers[0],step0,seconds)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Both lead buffers 0 and 1 must hold step0 samples for filterLeadPairs, which
            // appendBean gives only when both lists arrive.
            1 -> {
                val ecgSignalBean = EcgTools.buildSignalFromLists(firstList, secondList)
                appendBean(ecgSignalBean)

                if (step0 > 0 && step0 % sampleRate == 0) {
                    viewModelScope.launch(Dispatchers.Main){
                        try {
                            filterLeadPairs(step0,seconds)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    fun appendRealData(mode: Int, firstList: List<Float>?, secondList: List<Float>?) {
        val step0 = leadBuffers[0]?.size ?: 0
        // The cap is checked before appending, so the chunk that crosses 7500 is still taken
        // whole.
        if (step0 >= sampleRate.toInt() * maxSeconds) {
            return
        }
        when (mode) {
            0 -> {
                appendLead0(firstList)

                firstList?.forEach {
                    val ecgSample = EcgSample(
                        0, floatArrayOf(
                            it
                        ), false
                    )
                    sampleChannel.trySend(ecgSample)
                }
            }
            1 -> {
                val ecgSignalBean = EcgTools.buildSignalFromLists(firstList, secondList)
                appendBean(ecgSignalBean)
                ecgSignalBean?.leadIs?.forEachIndexed { index, fl ->
                    val ecgSample9 = EcgSample(
                        0, floatArrayOf(
                            fl,
                            leadValueAt(ecgSignalBean.leadIIs, index),
                            leadValueAt(ecgSignalBean.leadIIIs, index),
                            leadValueAt(ecgSignalBean.leadAVRs, index),
                            leadValueAt(ecgSignalBean.leadAVLs, index),
                            leadValueAt(ecgSignalBean.leadAVFs, index),
                        ), false
                    )
                    sampleChannel.trySend(ecgSample9)
                }
            }
        }
    }


    fun leadValueAt(list: List<Float>?, index: Int): Float {
        return if (list == null || index >= list.size) 0f else list[index]
    }

    /**
     * A null list adds nothing but still creates the buffer.
     */
    private fun appendLead0(bean: List<Float>?) {
        val list = leadBuffers[0] ?: mutableListOf()
        list.addAll(bean ?: emptyList())
        leadBuffers[0] = list
    }

    /**
     * With at least 500 samples, this filters the last two seconds and finds peaks on the whole
     * raw buffer. With fewer, it filters the first second and finds peaks on that filtered output.
     */
    fun filterSignal(measurePoints: List<Float>?, newSize: Int, seconds: Int) {
        measurePoints ?: return

        val rate = sampleRate
        if (newSize >= rate * 2) {
            val ecgFilter = nativeLib.ecgRealTimeFilter(filterHandle, measurePoints.subList(newSize - rate * 2, newSize).toFloatArray())
            val findPeaks2 = nativeLib.findPeaks(measurePoints.map { it.toDouble() }.toDoubleArray())
            AppLogger.d("findPeaks2:" + findPeaks2.asList() + ",ecgFilter:" + ecgFilter.size)
            // Peak positions refer to the whole buffer, filtered samples to the last two seconds
            val offset = newSize - sampleRate * 2
            // Index 0 to 209 of the window are skipped as filter lead-in. Indexes 210 to 459 are
            // sent, or 210 to 499 when seconds equals 30.
            ecgFilter.forEachIndexed { index, d ->
                if (index >= sampleRate - 40) {
                    if (seconds != maxSeconds) {
                        if (index < sampleRate * 2 - 40) {
                            sampleChannel.trySend(EcgSample(0, floatArrayOf(d.toFloat()), findPeaks2.contains(index + offset)))
                        }
                    } else if (index < sampleRate * 2) {
                        sampleChannel.trySend(EcgSample(0, floatArrayOf(d.toFloat()), findPeaks2.contains(index + offset)))
                    }
                }
            }
        } else {
            // This branch assumes at least 250 samples; for example, with 300 it filters samples 0
            // to 249 and sends indexes 0 to 209.
            val ecgFilter = nativeLib.ecgRealTimeFilter(filterHandle, measurePoints.subList(0, rate).toFloatArray())
            val findPeaks1 = nativeLib.findPeaks(ecgFilter)
            AppLogger.d("findPeaks1:" + findPeaks1.asList())
            ecgFilter.forEachIndexed { index, d ->
                if (index < sampleRate - 40) {
                    sampleChannel.trySend(EcgSample(0, floatArrayOf(d.toFloat()), findPeaks1.contains(index)))
                }
            }
        }
    }

    private fun filterSignal2(measurePoints: List<Float>?, newSize: Int, seconds: Int) {
        measurePoints?:return

        // This is the last second before newSize; it is a view on the live buffer, read when the
        // coroutine runs.
        val subList = measurePoints.subList(newSize - sampleRate * 1, newSize)
        AppLogger.d("filterSignal2:measurePoints:"+measurePoints.size+",newSize:"+newSize+",subList:"+subList.size+"，seconds："+seconds)
        var ecgFilter1 = nativeLib.ecgRealTimeFilter2(realTimeFilterHandle1, subList?.toFloatArray() ?: floatArrayOf())
        // The filter call runs before this check, so seconds 1 to 4 still build filter state while
        // sending nothing; from 5 seconds on, all 250 filtered samples are sent.
        if(seconds<minSeconds)return

        val findPeaks2 = nativeLib.findPeaks(ecgFilter1)
        AppLogger.d("findPeaks1:" + findPeaks2.asList())
        ecgFilter1.forEachIndexed { index, d ->
            sampleChannel.trySend(EcgSample(
                0, floatArrayOf(
                    d.toFloat()
                ), findPeaks2.contains(index)
            ))
        }
    }

    private fun filterLeadPairs(step0: Int, seconds: Int) {
        var leadBuffer1 = leadBuffers[0]
        var leadBuffer2 = leadBuffers[1]
        if(leadBuffer1==null||leadBuffer2==null)return
        var cursor1 = sampleRate
        // With step0 below 250, the slice start would go negative, so nothing is filtered.
        if (step0 < cursor1) return

        var subList1 = leadBuffer1.subList(step0 - (sampleRate*1), step0)
        var subList2 = leadBuffer2.subList(step0 - (sampleRate*1), step0)
        var ecgFilter1 = nativeLib.ecgRealTimeFilter2(realTimeFilterHandle1, subList1.toFloatArray())
        var ecgFilter2 = nativeLib.ecgRealTimeFilter2(realTimeFilterHandle2, subList2.toFloatArray())
        // As in filterSignal2, the first four seconds only feed the two handles.
        if(seconds<minSeconds)return

        var findPeaks1 = nativeLib.findPeaks(ecgFilter1)
        ecgFilter1.forEachIndexed { index, d ->
            val leadIIs: Float = ecgFilter2.get(index).toFloat()
            val leadIs = d.toFloat()
            val leadIIIs = EcgTools.difference(leadIs, leadIIs)
            val avLs = EcgTools.negatePlusHalf(leadIIs, leadIIIs)
            val avRs = EcgTools.minusHalf(leadIs, leadIIs)
            val avFs = EcgTools.plusHalf(leadIs, leadIIIs)
            sampleChannel.trySend(
                EcgSample(
                    0, floatArrayOf(
                        leadIs,
                        leadIIs, leadIIIs, avLs, avRs, avFs
                    ), findPeaks1.contains(index)
                )
            )
        }
    }

    /**
     * Each lead is appended independently; a missing list leaves its buffer short, so lead lengths
     * can differ.
     */
    private fun appendBean(bean: EcgSignalBean?) {
        bean ?: return
        leadBuffers[0] = (leadBuffers[0] ?: mutableListOf<Float>()).apply { addAll(bean.leadIs ?: emptyList()) }
        leadBuffers[1] =
            (leadBuffers[1] ?: mutableListOf<Float>()).apply { addAll(bean.leadIIs ?: emptyList()) }
        leadBuffers[2] = (leadBuffers[2] ?: mutableListOf<Float>()).apply {
            addAll(
                bean.leadIIIs ?: emptyList()
            )
        }
        leadBuffers[3] = (leadBuffers[3] ?: mutableListOf<Float>()).apply {
            addAll(
                bean.leadAVRs ?: emptyList()
            )
        }
        leadBuffers[4] = (leadBuffers[4] ?: mutableListOf<Float>()).apply {
            addAll(
                bean.leadAVLs ?: emptyList()
            )
        }
        leadBuffers[5] = (leadBuffers[5] ?: mutableListOf<Float>()).apply {
            addAll(
                bean.leadAVFs ?: emptyList()
            )
        }
    }
}
