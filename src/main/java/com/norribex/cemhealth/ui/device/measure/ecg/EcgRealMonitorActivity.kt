/*
 * Runs a live ECG recording screen for a BLE device: it connects to the device given by mac and
 * receives electrode-contact, collection-status, sample-packet and battery callbacks from
 * BleManager. Those callbacks feed two state flows. electrodeStateFlow, read together with
 * leadMode, decides when to show the hand and foot prepare hints or break off a run.
 * measureStateFlow moves between NONE, MEASURING, MEASURE_COMPLETE and MEASURE_ERROR and drives
 * the lead toggle, the countdown and the tip panels. Packets go into the view model's lead
 * buffers, while an IO loop pulls samples from the view model's sampleChannel into the chart and
 * recomputes heart rate natively; once totalSamples are buffered the run is gzipped per lead,
 * saved and opened in the record screen.
 */
package com.norribex.cemhealth.ui.device.measure.ecg

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import callback.BleDataListener
import app.callback.PairListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.EcgSample
import com.norribex.cemhealth.databinding.ActivityEcgMonitorBinding
import com.norribex.cemhealth.ext.dpToPx
import com.norribex.cemhealth.ext.setButtonsEnabled
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.GzipArrayCodec
import com.norribex.cemhealth.tools.ImageUtils
import com.norribex.cemhealth.view.CountDownProgressView
import com.norribex.core.ext.postDelayedOnMainThread
import com.norribex.core.ext.postOnMainThread
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import com.norribex.dblibrary.bean.EcgRecordAndMeterBean
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.ecgfilterlib.NativeLib
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import com.google.android.material.snackbar.Snackbar
import events.EcgPushEvent
import app.logging.Logger as AppLogger
import app.data.DevDataInfo
import app.data.RealMeterData
import com.norribex.cemhealth.repository.AppInfoRepository
import router.RouterHolder
import state.ElectrodeState
import state.MeasureState
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Screen reached through the router path below. It registers itself as the BLE data and pair
 * listener and as the countdown listener, so every device callback in this class lands here until
 * onDestroy detaches it.
 */
@Route(path = "/app/ecg_device_monitor_activity")
class EcgRealMonitorActivity : Hilt_EcgRealMonitorActivity<EcgRealMonitorViewModel, ActivityEcgMonitorBinding>(),
    BleDataListener, PairListener, CountDownProgressView.CountDownListener {

    /**
     * Lead mode codes. The chosen value is stored in the saved record, and it selects both the
     * packet layout accepted in onRealMeterData and the collection status accepted in
     * onCollectStatus.
     */
    private val leadModeSingle = 0
    private val leadModeSix = 1
    /**
     * Starts in single-lead mode and is changed only by the lead toggle listener in initViews,
     * which is disabled while a run is measuring or complete.
     */
    private var leadMode = leadModeSingle

    /**
     * Latest electrode contact reported by the device. As a StateFlow it drops repeated equal
     * values, so reporting NONE twice in a row runs the collector only once.
     */
    private val electrodeStateFlow: MutableStateFlow<ElectrodeState> = MutableStateFlow(
        ElectrodeState.NONE
    )
    /**
     * Set in initObservers and handed to BleManager when the user asks to turn Bluetooth on from
     * the tip panel.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Phase of the current run. Its initial NONE value is delivered to the collector as soon as
     * initObservers starts it, which performs the first reset of filters, buffers and chart.
     */
    private val measureStateFlow: MutableStateFlow<MeasureState> = MutableStateFlow(
        MeasureState.NONE
    )

    /**
     * Address of the device to record from. An empty value skips every connect call, and it is
     * compared with the mac passed to onConnectStateChanged so that only this device's disconnects
     * are handled.
     */
    @JvmField
    var mac: String = ""

    @JvmField
    var deviceName: String = ""

    /**
     * deviceId and deviceIotId are only logged and copied into the saved EcgMeasureRecordBean.
     */
    @JvmField
    var deviceId: String = ""

    @JvmField
    var deviceIotId: String = ""

    /**
     * Product id. DevicePidMatcher decides from it whether the lead toggle is shown at all, so
     * devices it does not match can record only in single-lead mode.
     */
    @JvmField
    var pid: String = ""

    //测量时间
    private val measureSeconds = 30

    //准备时间
    private val prepareSeconds = 5

    //采样率
    private val sampleRate = 250

    //总样本数
    private val totalSamples = sampleRate * (measureSeconds + prepareSeconds)

    private val ecgChannel = kotlinx.coroutines.channels.Channel<Float>(10000) // 队列容量 10000

    /**
     * Native ECG routines: realtime heart rate over a short window in initData and average heart
     * rate over lead 0 in averageHeartRate.
     */
    private val nativeLib = NativeLib() // 原生库实例，通过 JNI 调用


    /**
     * Starts the chart feeding loop and makes sure the BLE link points at mac before asking the
     * device to stream.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.ecgView.setMode(1)
        viewBinding.ecgView.setEcgLineCount(1)

        // The loop never ends by itself; it stops when lifecycleScope is cancelled as the activity
        // is destroyed, and delay is the point where that cancellation takes effect.
        lifecycleScope.launch(Dispatchers.IO) {
            val samplesToAdd = mutableListOf<EcgSample>()

            // One round: drain up to five samples, push them to the chart, maybe refresh heart
            // rate, then sleep out the rest of about 18 ms.
            while (true) {
                val start = System.nanoTime()


                // tryReceive never suspends. An empty or cancelled channel yields null and the
                // round just skips drawing, so onDestroy cancelling sampleChannel is harmless
                // here.
                repeat(5) {
                    viewModel.sampleChannel.tryReceive().getOrNull()?.let {
                        samplesToAdd += it
                    }
                }
                if (samplesToAdd.isNotEmpty()) {
                    println("发送批次: $samplesToAdd")
                    // Samples are handed over in a batch of at most five and the list is cleared
                    // right after, so each sample is appended to the chart once.
                    viewBinding.ecgView.appendSamples(samplesToAdd)
                    samplesToAdd.clear()

                    // The chart's own data list is the source for heart rate, so the window
                    // follows exactly what has been drawn.
                    val list = viewBinding.ecgView.data

                    if (list != null) {
                        // 每满 250 个点，用最近 750 个点计算实时心率
                        if (list.size % 250 == 0) {
                            // The check fires only when the drawn count lands exactly on a
                            // multiple of 250, which is about once per second at 250 Hz. For
                            // example 245 drawn plus a batch of 5 gives 250 and triggers; a count
                            // that steps past 250 in one batch waits for the next multiple.
                            val loadData = mutableListOf<Float>()
                            loadData.addAll(list.map {
                                it.getLeadValue(0).toFloat()
                            })

                            // 750 samples is three seconds at sampleRate 250. While fewer than 750
                            // are drawn, takeLast returns them all, so the first refresh at 250
                            // samples works on one second.
                            val input = loadData.takeLast(750).map {
                                it.toDouble()
                            }.toDoubleArray()

                            // The native result is cut to Int, and a negative value is treated as
                            // no valid rate and shown as "--".
                            val heart = nativeLib.calculateRealtimeHeart(
                                input
                            ).toInt()
                            AppLogger.log("calculateHeartRate:${heart}")

                            // The text view must be touched on the main thread, so only the label
                            // update is posted there.
                            postOnMainThread {
                                viewBinding.tvHeartRate.text = if (heart < 0) "--" else heart.toString()
                            }

                        }
                    }


                }
                // 每轮循环约 18ms
                val elapsed = (System.nanoTime() - start) / 1_000_000
                // Subtracts the round's own work time from 18 ms: if a round took 5 ms it sleeps
                // 13; if it took 20 ms, maxOf clamps to 0 and the next round starts at once. Five
                // samples per 18 ms allows about 278 samples a second, a little above the 250 Hz
                // the device sends, so the channel can be drained faster than it fills.
                val delayTime = maxOf(0L, 18 - elapsed)
                delay(delayTime)
            }
        }

        // If another device is connected, it is dropped and mac is connected instead; when mac is
        // already the connected one nothing is touched.
        val bleManager = BleManager.client()
        if (!mac.isNullOrEmpty()) {
            val connectedMac = bleManager.connectedMac()
            if (mac != connectedMac) {
                bleManager.disconnect()
                bleManager.connect(mac, deviceName)
            }
        }
        // Streaming is requested only when mac is already connected at this point.
        if (bleManager.isDeviceConnected(mac)) {
            bleManager.startDataStream()
        }
    }

    /**
     * Landscape form of the prepare panel: the hand block and the two foot images with the joining
     * sign between them, placed side by side instead of stacked.
     */
    private fun applyLandscapePrepareLayout() {
        val prepareSet = ConstraintSet()
        // Cloning keeps the constraints of every other child; only the four views cleared next are
        // rebuilt from scratch, so stale constraints from the portrait form cannot linger.
        prepareSet.clone(viewBinding.ecgMeasurePrepareContainer.clMeasurePrepareContainer)
        prepareSet.clear(viewBinding.ecgMeasurePrepareContainer.clHandContainer.id)
        prepareSet.clear(viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id)
        prepareSet.clear(viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id)
        prepareSet.clear(viewBinding.ecgMeasurePrepareContainer.ivFootRight.id)

        // The guideline at 40% of the width splits the hand block on the left from the foot group
        // on the right in six-lead mode.
        prepareSet.setGuidelinePercent(viewBinding.ecgMeasurePrepareContainer.guide01.id, 0.4f)
        prepareSet.constrainPercentWidth(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            0.3f
        )
        prepareSet.constrainHeight(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.WRAP_CONTENT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.TOP,
            viewBinding.ecgMeasurePrepareContainer.tvPrepareContent.id,
            ConstraintSet.BOTTOM
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        // In single-lead mode the feet are hidden, so the hand block spans the full width; in
        // six-lead mode it stops at the guideline to leave room for the feet.
        if (leadMode == leadModeSingle) {
            prepareSet.connect(
                viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
        } else {
            prepareSet.connect(
                viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
                ConstraintSet.RIGHT,
                viewBinding.ecgMeasurePrepareContainer.guide01.id,
                ConstraintSet.LEFT
            )
        }

        // 左脚区域：放在 Guide 右侧，宽约为总宽的 25%
        prepareSet.constrainPercentWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            0.25f
        )
        prepareSet.constrainWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.WRAP_CONTENT
        )
        // A 1:1 ratio keeps the left foot image square; both feet are tied top and bottom to the
        // hand block so the row is vertically centred on it.
        prepareSet.setDimensionRatio(viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id, "1:1")
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.TOP,
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.TOP
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.BOTTOM,
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.BOTTOM
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.LEFT,
            viewBinding.ecgMeasurePrepareContainer.guide01.id,
            ConstraintSet.RIGHT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.RIGHT,
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.LEFT
        )

        prepareSet.constrainWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.WRAP_CONTENT
        )
        prepareSet.constrainHeight(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.WRAP_CONTENT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.LEFT,
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.RIGHT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.TOP,
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.TOP
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.BOTTOM,
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.BOTTOM
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.RIGHT,
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.LEFT
        )

        // 右脚区域：同左脚相似，放在 Guide 右侧
        prepareSet.constrainPercentWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            0.25f
        )
        prepareSet.constrainWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.WRAP_CONTENT
        )
        prepareSet.setDimensionRatio(viewBinding.ecgMeasurePrepareContainer.ivFootRight.id, "1:1")
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.TOP,
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.TOP
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.BOTTOM,
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.BOTTOM
        )

        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.LEFT,
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.RIGHT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )
        // applyTo also writes visibility from the set, so the views' current visibility, as set by
        // updateMeasurePrepareLayout, is copied in first; otherwise the feet could reappear or
        // vanish against the lead mode.
        val fl = viewBinding.ecgMeasurePrepareContainer.ivFootLeft.visibility
        val fa = viewBinding.ecgMeasurePrepareContainer.ivFootAnd.visibility
        val fr = viewBinding.ecgMeasurePrepareContainer.ivFootRight.visibility
        prepareSet.setVisibility(viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id, fl)
        prepareSet.setVisibility(viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id, fa)
        prepareSet.setVisibility(viewBinding.ecgMeasurePrepareContainer.ivFootRight.id, fr)
        // Applied to the prepare container only; the outer screen layout is handled by
        // applyLandscapeLayout.
        prepareSet.applyTo(viewBinding.ecgMeasurePrepareContainer.clMeasurePrepareContainer)
        AppLogger.log("ivFootLeft ${viewBinding.ecgMeasurePrepareContainer.ivFootLeft.visibility}")

    }

    /**
     * Portrait form of the prepare panel: hand block centred under the prompt text, with the foot
     * row below it across the bottom.
     */
    private fun applyPortraitPrepareLayout() {
        val prepareSet = ConstraintSet()
        prepareSet.clone(viewBinding.ecgMeasurePrepareContainer.clMeasurePrepareContainer)
        prepareSet.clear(viewBinding.ecgMeasurePrepareContainer.clHandContainer.id)
        prepareSet.clear(viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id)
        prepareSet.clear(viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id)
        prepareSet.clear(viewBinding.ecgMeasurePrepareContainer.ivFootRight.id)

        prepareSet.setGuidelinePercent(viewBinding.ecgMeasurePrepareContainer.guide01.id, 0.4f)
        prepareSet.constrainWidth(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.WRAP_CONTENT
        )
        prepareSet.constrainHeight(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.WRAP_CONTENT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.TOP,
            viewBinding.ecgMeasurePrepareContainer.tvPrepareContent.id,
            ConstraintSet.BOTTOM
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )

        // The hand block's bottom is chained to the top of the left foot, so in portrait the two
        // blocks stack and share the free height.
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.BOTTOM,
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.TOP
        )


        // When the left foot is GONE, as in single-lead mode, this 40 dp margin is used instead,
        // keeping space between the hand block and the bottom edge.
        prepareSet.setGoneMargin(viewBinding.ecgMeasurePrepareContainer.clHandContainer.id, ConstraintSet.BOTTOM,dpToPx(40))
        prepareSet.constrainPercentWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            0.35f
        )

        prepareSet.constrainWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.WRAP_CONTENT
        )
        // Each foot is square. The feet and the sign between them form a horizontal chain from
        // parent left to parent right, and the sign and right foot copy the left foot's top and
        // bottom.
        prepareSet.setDimensionRatio(viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id, "1:1")
        //left
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.TOP,
            viewBinding.ecgMeasurePrepareContainer.clHandContainer.id,
            ConstraintSet.BOTTOM
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.RIGHT,
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.LEFT
        )
//and
        prepareSet.constrainWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.WRAP_CONTENT
        )
        prepareSet.constrainHeight(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.WRAP_CONTENT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.LEFT,
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.RIGHT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.TOP,
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.TOP
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.BOTTOM,
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.BOTTOM
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.RIGHT,
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.LEFT
        )

        //right

        prepareSet.constrainPercentWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            0.35f
        )
        prepareSet.constrainWidth(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.WRAP_CONTENT
        )
        prepareSet.setDimensionRatio(viewBinding.ecgMeasurePrepareContainer.ivFootRight.id, "1:1")
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.TOP,
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.TOP
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.BOTTOM,
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id,
            ConstraintSet.BOTTOM
        )

        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.LEFT,
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id,
            ConstraintSet.RIGHT
        )
        prepareSet.connect(
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )

        // Margins on the outer chain ends keep the foot row 20 dp from the sides and bottom and 15
        // dp under the hand block.
        prepareSet.setMargin(viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id, ConstraintSet.TOP,dpToPx(15))
        prepareSet.setMargin(viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id, ConstraintSet.BOTTOM,dpToPx(20))
        prepareSet.setMargin(viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id, ConstraintSet.LEFT,dpToPx(20))
        prepareSet.setMargin(viewBinding.ecgMeasurePrepareContainer.ivFootRight.id, ConstraintSet.RIGHT,dpToPx(20))

        val fl = viewBinding.ecgMeasurePrepareContainer.ivFootLeft.visibility
        val fa = viewBinding.ecgMeasurePrepareContainer.ivFootAnd.visibility
        val fr = viewBinding.ecgMeasurePrepareContainer.ivFootRight.visibility
        prepareSet.setVisibility(viewBinding.ecgMeasurePrepareContainer.ivFootLeft.id, fl)
        prepareSet.setVisibility(viewBinding.ecgMeasurePrepareContainer.ivFootAnd.id, fa)
        prepareSet.setVisibility(viewBinding.ecgMeasurePrepareContainer.ivFootRight.id, fr)
        prepareSet.applyTo(viewBinding.ecgMeasurePrepareContainer.clMeasurePrepareContainer)
        AppLogger.log("ivFootLeft ${viewBinding.ecgMeasurePrepareContainer.ivFootLeft.visibility}")
    }

    /**
     * Sets up the toolbar, lead toggle, listeners and observers, starts the idle countdown and
     * schedules the connection to mac.
     */
    override fun initViews() {

        val mode = resources.configuration.orientation
        setLeftTitle(getString(R.string.ecg_monitor))
        AppLogger.log("initView:${mode} deviceId:$deviceId,deviceIotId:$deviceIotId")
        // The six-lead option is offered only when the pid matches an ECG600 device; otherwise the
        // toggle is GONE and leadMode keeps its single-lead default.
        if (DevicePidMatcher.isEcg600Device(pid)) {
            viewBinding.leadsToggleGroup.visibility = View.VISIBLE
        } else {
            viewBinding.leadsToggleGroup.visibility = View.GONE
        }
        // Layout is applied once here for the starting orientation; later changes come through
        // onConfigurationChanged and updateMeasurePrepareLayout.
        adjustLayoutForOrientation(mode)
        // 1. 设置初始选中，单导联为默认选
        viewBinding. leadsToggleGroup.check(R.id.btnSingleLead)
        // The default selection is made before this listener is added, so it does not run for the
        // initial check and leadMode keeps its default.
        viewBinding. leadsToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            AppLogger.log("leadsToggleGroup:$checkedId,$isChecked")
            // Only the button being checked is acted on; the uncheck event of the other button
            // arrives with isChecked false and is ignored.
            if (isChecked) {
                // 两个按钮中总有一个被选中，这里根据被选中的 ID 来分支处理
                when (checkedId) {
                    R.id.btnSingleLead -> {
                        // 切换到单导联模式
                        leadMode = leadModeSingle
                        viewBinding. ecgView.setEcgLineCount(1)
                    }

                    else -> {
                    // 切换到 6 导联模式
                    leadMode = leadModeSix
                    viewBinding. ecgView.setEcgLineCount(6)
                }
                }
                // Redraws the prepare panel with the feet shown or hidden for the new mode, unless
                // the interrupted tip is on screen, which must stay until the user re-records.
                refreshPrepareIfNotError()
            }

        }
        // The countdown view calls back into onTick, onPrepared and onFinish.
        viewBinding. countDownProgress.setOnCountDownListener(this)
        // 设置初始电量图标
        viewBinding.ivBatteryLevel.setImageResource(R.drawable.bg_ecg_battery_icon) // 默认空电池
        val bleClient = BleManager.client()
        // Must happen before observers start, so electrode and sample callbacks from BleManager
        // find a listener.
        bleClient.setDataListener(this)
        bleClient.addPairListener(this)
        // Called here because registerForActivityResult has to run before the activity is started.
        initObservers()
        // 30 seconds, given in milliseconds.
        viewBinding. countDownProgress.startCountDown(measureSeconds * 1000L)

        // Drops a link to a different device right away; the reconnect to mac follows 200 ms later
        // so the disconnect can take effect first.
        val connectedMac = bleClient.connectedMac()
        if (!TextUtils.isEmpty(mac) && !TextUtils.isEmpty(connectedMac) && connectedMac != mac) {
            bleClient.disconnect()
        }

        this.postDelayedOnMainThread(200) {
            val bleClient = BleManager.client()
            if (!TextUtils.isEmpty(mac)) bleClient.connect(mac, deviceName)
        }
    }

    /**
     * Breaks off a running measurement: hides the speed mark, moves to MEASURE_ERROR, whose
     * collector shows the interrupted tip, and restarts the countdown.
     */
    private fun onMeasureError() {
        viewBinding.llEcgSpeedMark.visibility = View.INVISIBLE
        measureStateFlow.value = MeasureState.MEASURE_ERROR
        viewBinding.countDownProgress.startCountDown(measureSeconds * 1000L)

    }

    private fun placeholder() {
    }

    /**
     * Supplies the current user id stored with each saved record.
     */
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    private var ecgBuffer: DoubleArray? = null
    private var ecgBufferCopy: DoubleArray? = null

    private var timer: Timer? = null

    /**
     * Passes the whole lead-0 buffer, samples from the prepare seconds included, to the native
     * average; with a full single-lead run that is 8750 values.
     */
    private fun averageHeartRate(): Float {
        val ecgListData = viewModel.getLeadBuffer(0)
        return nativeLib.calculateAvgHeartRate(ecgListData.toFloatArray())
    }

    /**
     * Hides both overlay panels so the chart is unobstructed while measuring.
     */
    private fun hidePrepareAndTips() {
        viewBinding.ecgMeasurePrepareContainer.root.visibility = View.INVISIBLE
        viewBinding.ecgTipsContainer.root.visibility = View.INVISIBLE
    }

    /**
     * Wires the activity-result launcher and the two collectors. Both flows are collected on
     * lifecycleScope, whose main dispatcher runs the handlers on the UI thread even when BLE
     * callbacks emit from another thread.
     */
    private fun initObservers() {
        // The result is only logged; the state change that follows turning Bluetooth on reaches
        // the screen through onConnectStateChanged.
        activityLauncher =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                AppLogger.log("onActivityResult:$result")
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                    }
                    Activity.RESULT_CANCELED -> {
                    }
                }
            }
        // Turns each contact change into a prepare-panel update, a collection request or an error,
        // depending on leadMode and the current measure state.
        electrodeStateFlow.onEach {
            // The state is read once for logging; the branches below read measureStateFlow again.
            // While MEASURE_ERROR is shown, contact changes are ignored until the user presses
            // re-record.
            val measureState = measureStateFlow.value
            AppLogger.log("ecgElectrodeState:$it,$measureState")

            // 测量出错时不处理电极状态
            if (measureStateFlow.value == MeasureState.MEASURE_ERROR) {
                return@onEach
            }

            when (it) {
                // Losing all contact during a run is an error; while idle it just resets the hand
                // and foot images.
                ElectrodeState.NONE -> {
                    //手和脚都没有放上去 如果正在测量 结束测量
                    if (measureStateFlow.value == MeasureState.MEASURING) { //表示正在测量 掉线了 处理掉线的事情
                        onMeasureError()
                        return@onEach
                    } else if (measureStateFlow.value == MeasureState.NONE) {
                        updateMeasurePrepareLayout(false, false)
                        return@onEach
                    }
                }

                // In single-lead mode hand contact alone is enough: from idle it requests ECG data
                // from the device and turns the amplifier on. Hand contact in single-lead mode
                // while measuring is left alone.
                ElectrodeState.HAND_TOUCH -> {
                    if (leadMode == leadModeSingle) {
                        if (measureStateFlow.value == MeasureState.NONE) {
                            //开始采集
                            viewModel.sendReqEcg()
                            updateMeasurePrepareLayout(true, false)
                            BleManager.client().setAmplifierEnabled(true)
                            return@onEach
                        }
                    } else {
                        // In six-lead mode hand contact only is partial: idle shows the hand as
                        // pressed, and during a run it means the feet lost contact, so the run
                        // fails.
                        if (measureStateFlow.value == MeasureState.NONE) {
                            //开始采集
                            updateMeasurePrepareLayout(true, false)
                            return@onEach
                        } else if (measureStateFlow.value == MeasureState.MEASURING) { //表示正在测量 掉线了 处理掉线的事情
                            onMeasureError()
                            return@onEach
                        }
                    }
                }

                // Foot contact only matters in six-lead mode. The MEASURE_ERROR test here never
                // matches, because the guard above already returned for that state.
                ElectrodeState.FOOT_TOUCH -> {
                    if (leadMode == leadModeSix) {
                        if (measureStateFlow.value == MeasureState.NONE || measureStateFlow.value == MeasureState.MEASURE_ERROR) {
                            //开始采集
                            updateMeasurePrepareLayout(false, true)
                            return@onEach
                        } else if (measureStateFlow.value == MeasureState.MEASURING) { //表示正在测量 掉线了 处理掉线的事情
                            onMeasureError()
                            return@onEach
                        }
                    }
                }

                // Full contact. Single-lead mode from idle shows the hand pressed and turns the
                // amplifier on; six-lead mode from idle shows both pressed and turns the amplifier
                // off. During a run nothing changes.
                ElectrodeState.HAND_AND_FOOT_TOUCH -> {
                    if (leadMode == leadModeSingle) {
                        //正常状态 开始测量
                        if (measureStateFlow.value == MeasureState.NONE) {
                            //开始采集
                            updateMeasurePrepareLayout(true, false)
                            BleManager.client().setAmplifierEnabled(true)
                        }
                    } else {
                        if (leadMode == leadModeSix) {
                            if (measureStateFlow.value == MeasureState.NONE) {
                                updateMeasurePrepareLayout(true, true)
                                BleManager.client().setAmplifierEnabled(false)
                            }
                        }
                    }
                }

                else -> {}
            }
        }.launchIn(this.lifecycleScope)

        // Applies each measure phase to the lead toggle, speed mark, overlays and saving.
        // StateFlow skips equal values, so setting the same phase twice runs its branch only once.
        measureStateFlow.onEach {
            when (it) {
                // Going back to NONE clears the filters, the collected and drawn samples and the
                // heart-rate text, so a re-record starts from an empty run.
                MeasureState.NONE -> {
                    // Lead switching is allowed again only in this phase, and the countdown is
                    // restarted at 30 seconds.
                    viewBinding.leadsToggleGroup.setButtonsEnabled(true)
                    viewBinding.llEcgSpeedMark.visibility = View.INVISIBLE
                    viewBinding.countDownProgress.startCountDown(measureSeconds * 1000L)
                    viewModel.resetRealTimeFilters()
                    viewModel.clearLeadBuffers()
                    viewBinding.ecgView.clearSamples()
                    viewBinding.tvHeartRate.text = "--"
                    updateMeasurePrepareLayout(false, false)
                }

                // The lead toggle is locked so the packet format cannot change mid-run.
                MeasureState.MEASURING -> {
                    viewBinding.leadsToggleGroup.setButtonsEnabled(false)
                    hidePrepareAndTips()
                    viewBinding.llEcgSpeedMark.visibility = View.VISIBLE
                }

                // Saving starts here and ends by opening the record screen and finishing this
                // activity; the snackbar shows while that work runs on the IO dispatcher.
                MeasureState.MEASURE_COMPLETE -> {
                    viewBinding.leadsToggleGroup.setButtonsEnabled(false)
                    saveEcgMeasureMeter()
                    Snackbar.make(
                        viewBinding.ecgContainer,
                        getString(R.string.measure_compute),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                // The interrupted tip offers re-record, which sets the state back to NONE.
                MeasureState.MEASURE_ERROR -> {
                    showRecordInterrupted()
                }

                else -> {}
            }
        }.launchIn(this.lifecycleScope)
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to the external cache directory, named by the
     * current time in milliseconds. Any failure is printed and swallowed, so the caller gets no
     * sign that writing failed.
     */
    private fun saveBitmapToCache(bitmap: Bitmap) {
        try {
            // 将 Bitmap 保存到缓存目录
            val cacheFile =
                File(externalCacheDir?.absolutePath + "/" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(cacheFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads a text asset line by line and joins the lines with no separator. An IOException is
     * printed and whatever was read before it, possibly nothing, is returned.
     */
    private fun readAssetFile(context: Context, fileName: String): String {
        val sb = StringBuilder()
        try {
            val assetManager = context.assets
            val reader = BufferedReader(InputStreamReader(assetManager.open(fileName)))
            var str: String?
            while (reader.readLine().also { str = it } != null) {
                sb.append(str)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Builds a sample list from the "ecgData" array of a bundled JSON asset. An empty or
     * unreadable asset makes the JSONObject constructor throw.
     */
    private fun loadEcgSamplesFromJson(): List<Double> {
        val jsonStr = readAssetFile(this.applicationContext, "ecgData3.json")

        val jsonObject = JSONObject(jsonStr)
        val ecgArray = jsonObject.getJSONArray("ecgData")
        val length = ecgArray.length()

        val ecgSamples = mutableListOf<Double>()
        for (i in 0 until length) {
            // Every element must come back from JSONArray as a Double, or this cast throws.
            val sample = ecgArray.get(i) as Double
            ecgSamples.add(sample)
        }
        return ecgSamples
    }

    /**
     * Builds the record for the finished run, stores each lead's samples gzipped, then opens the
     * saved record.
     */
    private fun saveEcgMeasureMeter() {
        // Start time is now minus the 30 second run, rounded down to a whole second: at 95,678 ms
        // it becomes 65,678 and then 65,000.
        val nearest = (System.currentTimeMillis() - measureSeconds * 1000) / 1000 * 1000
        val appJson = appInfoRepository.currentUserId()
        // Computed before moving to IO so it reads the lead buffer as it was when the run
        // completed.
        val avgHeartRate = averageHeartRate()
        // The chart is captured on the calling thread; if no bitmap is produced the record keeps
        // an empty screenshot string.
        val bitmap = viewBinding.ecgView.createSnapshotBitmap()
        var screenShoteBase64Str: String? = ""
        if (bitmap != null) {
            screenShoteBase64Str = ImageUtils.bitmapToBase64(bitmap)
        }
        // The six lead byte arrays start empty and are filled below; the lead mode and mac are
        // stored so the record shows how it was taken.
        val meterBean = EcgMeasureRecordBean(
            0L,
            appJson,
            deviceId,
            deviceIotId,
            nearest,
            screenShoteBase64Str!!,
            0,
            avgHeartRate.toInt(),
            leadMode,
            mac,
            byteArrayOf(),
            byteArrayOf(),
            byteArrayOf(),
            byteArrayOf(),
            byteArrayOf(),
            byteArrayOf(),
            0,
            false,
        )
        //2.存储数据点
        lifecycleScope.launch(Dispatchers.IO) {
            val ecgRecordId: Long
            // 跳过准备阶段采集的数据
            val skipCount = prepareSeconds * sampleRate
            // skipCount is 5 × 250 = 1250. A full buffer of 8750 samples keeps the last 7500,
            // which is exactly the 30 measured seconds. Single-lead runs store only lead I, and
            // six-lead runs store buffers 0 to 5 in order as I, II, III, aVR, aVL and aVF.
            if (leadMode == leadModeSingle) {
                meterBean.ecgI = GzipArrayCodec.encodeFloats(
                    viewModel.getLeadBuffer(0).drop(skipCount).toFloatArray()
                )
            } else {
                meterBean.ecgI = GzipArrayCodec.encodeFloats(
                    viewModel.getLeadBuffer(0).drop(skipCount).toFloatArray()
                )
                meterBean.ecgII = GzipArrayCodec.encodeFloats(
                    viewModel.getLeadBuffer(1).drop(skipCount).toFloatArray()
                )
                meterBean.ecgIII = GzipArrayCodec.encodeFloats(
                    viewModel.getLeadBuffer(2).drop(skipCount).toFloatArray()
                )
                meterBean.ecgAVR = GzipArrayCodec.encodeFloats(
                    viewModel.getLeadBuffer(3).drop(skipCount).toFloatArray()
                )
                meterBean.ecgAVL = GzipArrayCodec.encodeFloats(
                    viewModel.getLeadBuffer(4).drop(skipCount).toFloatArray()
                )
                meterBean.ecgAVF = GzipArrayCodec.encodeFloats(
                    viewModel.getLeadBuffer(5).drop(skipCount).toFloatArray()
                )
            }
            // A null id from the database is mapped to -1.
            ecgRecordId = DBTools.saveEcgRecordLeadData(meterBean) ?: -1L
            // On a failed save the record screen is still opened, with -1 as the id, and the push
            // event is skipped.
            if (ecgRecordId == -1L) {
                RouterHolder.router().build("/app/ecg_record_activity")
                    .withLong("recordId", ecgRecordId).navigation()
                finish()
                return@launch
            }

            // The saved record is read back with its data so the EventBus subscribers receive the
            // stored form.
            val meterInfo: EcgRecordAndMeterBean? =
                DBTools.getEcgRecordWithData2(ecgRecordId)
            if (meterInfo != null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(EcgPushEvent(meterInfo))
            }

            // Opens the new record and closes this screen, so returning from the record does not
            // bring back a finished run.
            RouterHolder.router().build("/app/ecg_record_activity")
                .withLong("recordId", ecgRecordId).navigation()
            finish()
        }
    }

    /**
     * Replaces the prepare panel with a prompt to turn Bluetooth on; the button hands the launcher
     * to BleManager for the enable request.
     */
    private fun showBluetoothTip() {
        viewBinding.ecgMeasurePrepareContainer.root.visibility = View.INVISIBLE
        viewBinding.ecgTipsContainer.root.visibility = View.VISIBLE
        viewBinding.ecgTipsContainer.ivTipState.setImageResource(R.mipmap.ic_ecg_bluetooth)
        viewBinding.ecgTipsContainer.tvPrepareTitle.text = getString(R.string.ecg_open_bluetooth_title)
        viewBinding.ecgTipsContainer.tvPrepareContent.text = getString(R.string.ecg_open_bluetooth_content)
        viewBinding.ecgTipsContainer.btOk.text = getString(R.string.ecg_open_bluetooth)
        viewBinding.ecgTipsContainer.btOk.setOnClickListener {
            BleManager.client().requestEnableBluetooth(activityLauncher)
        }
    }

    /**
     * Shows the interrupted-run tip. Its button sets measureStateFlow back to NONE, which clears
     * buffers, filters and chart for a new attempt.
     */
    private fun showRecordInterrupted() {
        viewBinding.ecgMeasurePrepareContainer.root.visibility = View.INVISIBLE
        viewBinding.ecgTipsContainer.root.visibility = View.VISIBLE
        viewBinding.ecgTipsContainer.ivTipState.setImageResource(R.mipmap.ic_ecg_record_interrupt)
        viewBinding.ecgTipsContainer.tvPrepareTitle.text = getString(R.string.ecg_record_intercept)
        viewBinding.ecgTipsContainer.tvPrepareContent.text =
            getString(R.string.ecg_intercpet_tip_content)
        viewBinding.ecgTipsContainer.btOk.text = getString(R.string.re_record)
        viewBinding.ecgTipsContainer.btOk.setOnClickListener {
            measureStateFlow.tryEmit(MeasureState.NONE)
        }
    }

    /**
     * Shows the prepare panel with the hand and feet drawn as pressed or not. With Bluetooth off
     * the Bluetooth tip is shown instead and nothing else changes.
     */
    private fun updateMeasurePrepareLayout(isHandPressed: Boolean = false, isFootPressed: Boolean = false) {
        val isBlueOpen = BleManager.client().isBluetoothOn()
        if (!isBlueOpen) {
            showBluetoothTip()
            return
        }
        viewBinding.ecgMeasurePrepareContainer.root.visibility = View.VISIBLE
        viewBinding.ecgTipsContainer.root.visibility = View.INVISIBLE
        // The hand is drawn with an image source and the feet with a background, so the pressed
        // and idle pictures are swapped through different setters.
        if (isHandPressed) {
            viewBinding.ecgMeasurePrepareContainer.ivHandState.setImageResource(R.mipmap.ic_ecg_hand_state_pressed)
        } else {
            viewBinding.ecgMeasurePrepareContainer.ivHandState.setImageResource(R.mipmap.ic_ecg_hand_state_none)
        }
        if (isFootPressed) {
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.setBackgroundResource(R.mipmap.ic_foot_left_pressed)
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.setBackgroundResource(R.mipmap.ic_foot_right_pressed)
        } else {
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.setBackgroundResource(R.mipmap.ic_foot_left_none)
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.setBackgroundResource(R.mipmap.ic_foot_right_none)
        }

        // Feet, the joining sign and their labels are GONE in single-lead mode, which also lets
        // the portrait hand block use its gone margin.
        if (leadMode == leadModeSingle) {
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.visibility = View.GONE
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.visibility = View.GONE
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.visibility = View.GONE
            viewBinding.ecgMeasurePrepareContainer.tvFootLeft.visibility = View.GONE
            viewBinding.ecgMeasurePrepareContainer.tvFootRight.visibility = View.GONE
            AppLogger.log("ivFootLeft GONE")
        } else {
            viewBinding.ecgMeasurePrepareContainer.ivFootLeft.visibility = View.VISIBLE
            viewBinding.ecgMeasurePrepareContainer.ivFootRight.visibility = View.VISIBLE
            viewBinding.ecgMeasurePrepareContainer.ivFootAnd.visibility = View.VISIBLE
            viewBinding.ecgMeasurePrepareContainer.tvFootLeft.visibility = View.VISIBLE
            viewBinding.ecgMeasurePrepareContainer.tvFootRight.visibility = View.VISIBLE
            AppLogger.log("ivFootLeft VISIBLE")
        }
        // The orientation layout is rebuilt after the visibility change because the prepare
        // ConstraintSets copy the views' current visibility and place the hand block by lead mode.
        adjustLayoutForOrientation(resources.configuration.orientation)
    }

    /**
     * BLE state callback. UI work is posted to the main thread, and device-specific states count
     * only when the reported mac equals this screen's mac.
     */
    override fun onConnectStateChanged(mac: String?, deviceState: ConnectionState) {

        AppLogger.log("onConnectStateChanged:$mac,${deviceState.name}")
        when (deviceState) {
            // On disconnect the battery display is reset (level 101 is outside the 0..100 range
            // onBatteryLevel sets) and contact is forced to NONE, which ends a running measurement
            // as an error.
            ConnectionState.DISCONNECTED -> {
                if (this.mac == mac) {
                    this.postOnMainThread{
                        viewBinding.ivBatteryLevel.setImageLevel(101)
                        viewBinding.tvBatteryLevel.text = "--"
                        electrodeStateFlow.tryEmit(ElectrodeState.NONE)
                    }
                }

            }
            // Turning Bluetooth on or off both redraw the prepare panel, which itself picks
            // between the hints and the Bluetooth tip.
            ConnectionState.BLUETOOTH_ON -> {
                this.postOnMainThread{
                    updateMeasurePrepareLayout(false, false)
                }
            }

            ConnectionState.BLUETOOTH_OFF -> {
                this.postOnMainThread{
                    updateMeasurePrepareLayout(false, false)
                }
            }

            // Connection progress for this device needs no UI change here.
            ConnectionState.CONNECTED -> {
                if (this.mac == mac) {
                }
            }

            ConnectionState.CONNECTING -> {
                if (this.mac == mac) {
                }
            }

            else -> {}
        }
    }

    /**
     * Asks the device to stop collecting; onRealMeterData calls it when packets keep arriving
     * after the buffer is full.
     */
    fun finishMeasure() {
        val bleManager = BleManager.client()
        bleManager.stopCollect()
    }

    /**
     * The device reports collection started with status 1 for single-lead and 2 for six-lead; a
     * status that does not match leadMode is ignored. After 20 ms on the main thread the run
     * enters MEASURING and the 5 second preparation countdown starts.
     */
    override fun onCollectStatus(status: Int) {
        if (status == 1 && leadMode == leadModeSingle) {
            this.postDelayedOnMainThread(20) {
                measureStateFlow.value = MeasureState.MEASURING
                viewBinding.countDownProgress.startPreparation(prepareSeconds * 1000)
            }

        } else if (status == 2 && leadMode == leadModeSix) {
            this.postDelayedOnMainThread(20) {
                measureStateFlow.value = MeasureState.MEASURING
                viewBinding.countDownProgress.startPreparation(prepareSeconds * 1000)
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * Lets the screen rotate; rotation then reaches onConfigurationChanged.
     */
    override val isLandscapeEnabled: Boolean
        // 返回 true 表示允许横竖屏切换
        get() = true

    // 用于切换布局的回调
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Called on rotation only when the activity is kept instead of recreated; the
        // ConstraintSets are then rebuilt for the new orientation.
        super.onConfigurationChanged(newConfig)
        AppLogger.log("onConfigurationChanged:${newConfig.orientation}")
        adjustLayoutForOrientation(newConfig.orientation)
    }

    /**
     * Anything other than portrait, including an undefined orientation, gets the landscape layout.
     */
    private fun adjustLayoutForOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏布局：顶部信息+底部导联切换
            applyPortraitLayout()
        } else {
            // 横屏布局：左侧信息、右侧导联切换
            applyLandscapeLayout()
        }
    }

    /**
     * Landscape screen: a 110 dp info column on the left, the chart in the middle and a 50 dp
     * vertical lead toggle on the right, followed by the matching prepare and tip sizes.
     */
    private fun applyLandscapeLayout() {
        val set = ConstraintSet()
        set.clone(viewBinding.ecgContainer)
        set.clear(viewBinding.clRealInfo.id)
        set.clear(viewBinding.flEcgContainer.id)
        set.clear(viewBinding.leadsToggleGroup.id)
        // The column is fixed in width and stretches from top to bottom of the parent.
        set.constrainWidth(viewBinding.clRealInfo.id, dpToPx(110))
        set.constrainHeight(viewBinding.clRealInfo.id, ConstraintSet.MATCH_CONSTRAINT)
        set.connect(
            viewBinding.clRealInfo.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
            ConstraintSet.TOP, 0
        )
        set.connect(
            viewBinding.clRealInfo.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        set.connect(
            viewBinding.clRealInfo.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM, 0
        )
        // 创建内部ConstraintSet来设置clHeartRate、clProgress和clBattery的约束
        val innerSet = ConstraintSet()
        // The heart rate, progress and battery boxes inside the info column get their own set,
        // each 30% of the column height and stacked top to bottom.
        innerSet.clone(viewBinding.clRealInfo)

        // 清除之前的约束
        innerSet.clear(viewBinding.clEcgHeartContainer.id)
        innerSet.clear(viewBinding.clEcgProgressContainer.id)
        innerSet.clear(viewBinding.clEcgBatteryContainer.id)

        // HeartRate垂直居中
        innerSet.constrainPercentHeight(viewBinding.clEcgHeartContainer.id, 0.3f)
        // Width 0 is MATCH_CONSTRAINT, so the heart box fills the column minus 5 dp on each side;
        // the other two boxes copy its left and right edges.
        innerSet.constrainWidth(viewBinding.clEcgHeartContainer.id, 0)
        innerSet.connect(
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            dpToPx(5)
        )
        innerSet.connect(
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        innerSet.connect(
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.BOTTOM,
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.TOP
        )
        innerSet.connect(
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            dpToPx(5)
        )

        // Progress垂直居中
        innerSet.constrainPercentHeight(viewBinding.clEcgProgressContainer.id, 0.3f)
        innerSet.constrainWidth(viewBinding.clEcgProgressContainer.id, 0)
        innerSet.connect(
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.LEFT,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.LEFT
        )
        innerSet.connect(
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.TOP,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.BOTTOM
        )
        innerSet.connect(
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.BOTTOM,
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.TOP
        )
        innerSet.connect(
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.RIGHT,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.RIGHT
        )

        // Battery垂直居中
        innerSet.constrainPercentHeight(viewBinding.clEcgBatteryContainer.id, 0.3f)
        innerSet.constrainWidth(viewBinding.clEcgBatteryContainer.id, 0)
        innerSet.connect(
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.LEFT,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.LEFT
        )
        innerSet.connect(
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.TOP,
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.BOTTOM
        )
        innerSet.connect(
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
        )
        innerSet.connect(
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.RIGHT,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.RIGHT,
        )
        // The inner set is applied before the outer one; each set only touches its own container's
        // children.
        innerSet.applyTo(viewBinding.clRealInfo)

        // The chart takes all the space between the info column, the lead toggle and the parent's
        // top and bottom.
        set.constrainWidth(viewBinding.flEcgContainer.id, 0)
        set.constrainHeight(viewBinding.flEcgContainer.id, 0)
        set.connect(
            viewBinding.flEcgContainer.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        set.connect(
            viewBinding.flEcgContainer.id,
            ConstraintSet.LEFT,
            viewBinding.clRealInfo.id,
            ConstraintSet.RIGHT
        )
        set.connect(
            viewBinding.flEcgContainer.id,
            ConstraintSet.RIGHT,
            viewBinding.leadsToggleGroup.id,
            ConstraintSet.LEFT
        )
        set.connect(
            viewBinding.flEcgContainer.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        // The toggle sits 25 dp from top and bottom and 10 dp from the chart and the right edge.
        set.constrainHeight(viewBinding.leadsToggleGroup.id, ConstraintSet.WRAP_CONTENT)
        set.constrainWidth(viewBinding.leadsToggleGroup.id, dpToPx(50))
        set.connect(
            viewBinding.leadsToggleGroup.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            dpToPx(25)
        )
        set.connect(
            viewBinding.leadsToggleGroup.id,
            ConstraintSet.LEFT,
            viewBinding.flEcgContainer.id,
            ConstraintSet.RIGHT,
            dpToPx(10)
        )
        set.connect(
            viewBinding.leadsToggleGroup.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            dpToPx(10)
        )
        set.connect(
            viewBinding.leadsToggleGroup.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            dpToPx(25)
        )

        // Keeps the toggle hidden for non-ECG600 devices, since applyTo would otherwise reset its
        // visibility from the cloned set.
        val vs = viewBinding.leadsToggleGroup.visibility
        set.setVisibility(viewBinding.leadsToggleGroup.id, vs)
        set.applyTo(viewBinding.ecgContainer)
        // In the narrow vertical column the buttons get short labels and wrap-content size.
        viewBinding.leadsToggleGroup.orientation = LinearLayout.VERTICAL
        viewBinding.btnSixLead.text = "6L"
        var params =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        viewBinding.btnSixLead.layoutParams = params
        viewBinding.btnSingleLead.text = "1L"
        viewBinding.btnSingleLead.layoutParams = params
        applyLandscapePrepareLayout()

        // Tip icon 70 dp and tip panel half the screen width, so the panel fits beside the info
        // column.
        val prepareIconParams = viewBinding.ecgTipsContainer.ivTipState.layoutParams
        prepareIconParams.width = dpToPx(70)
        prepareIconParams.height = dpToPx(70)
        viewBinding.ecgTipsContainer.ivTipState.layoutParams = prepareIconParams

        val clCon = viewBinding.ecgTipsContainer.clEcgTipsContainer.layoutParams
        clCon.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        // widthPixels is read at this moment, so the value matches the orientation being applied.
        clCon.width =
            resources.displayMetrics.widthPixels / 2
        viewBinding.ecgTipsContainer.clEcgTipsContainer.layoutParams = clCon
    }


    /**
     * Portrait screen: a 110 dp info row on top, the chart below it and a 40 dp horizontal lead
     * toggle at the bottom.
     */
    private fun applyPortraitLayout() {
        val set = ConstraintSet()
        set.clone(viewBinding.ecgContainer)
        set.clear(viewBinding.clRealInfo.id)
        set.clear(viewBinding.flEcgContainer.id)
        set.clear(viewBinding.leadsToggleGroup.id)
        set.constrainWidth(viewBinding.clRealInfo.id, ConstraintSet.MATCH_CONSTRAINT)
        // The row spans the full width and has a fixed height.
        set.constrainHeight(viewBinding.clRealInfo.id, dpToPx(110))
        set.connect(
            viewBinding.clRealInfo.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        set.connect(
            viewBinding.clRealInfo.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        set.connect(
            viewBinding.clRealInfo.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )

        // 创建内部ConstraintSet来设置clHeartRate、clProgress和clBattery的约束
        val innerSet = ConstraintSet()
        innerSet.clone(viewBinding.clRealInfo)

        // 清除之前的约束
        innerSet.clear(viewBinding.clEcgHeartContainer.id)
        innerSet.clear(viewBinding.clEcgProgressContainer.id)
        innerSet.clear(viewBinding.clEcgBatteryContainer.id)

        // HeartRate垂直居中
        innerSet.constrainPercentWidth(viewBinding.clEcgHeartContainer.id, 0.3f)
        // Height 0 with 8 dp top and bottom margins makes each box fill the row height; each box
        // takes 30% of the width, chained left to right.
        innerSet.constrainHeight(viewBinding.clEcgHeartContainer.id, 0)
        innerSet.connect(
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.LEFT,
            viewBinding.clRealInfo.id,
            ConstraintSet.LEFT
        )
        innerSet.connect(
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.TOP,
            viewBinding.clRealInfo.id,
            ConstraintSet.TOP,
            dpToPx(8)
        )
        innerSet.connect(
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.BOTTOM,
            viewBinding.clRealInfo.id,
            ConstraintSet.BOTTOM,
            dpToPx(8)
        )
        innerSet.connect(
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.RIGHT,
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.LEFT
        )

        // Progress垂直居中
        innerSet.constrainPercentWidth(viewBinding.clEcgProgressContainer.id, 0.3f)
        innerSet.constrainHeight(viewBinding.clEcgProgressContainer.id, 0)
        innerSet.connect(
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.LEFT,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.RIGHT
        )
        innerSet.connect(
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.TOP,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.TOP
        )
        innerSet.connect(
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.BOTTOM,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.BOTTOM
        )
        innerSet.connect(
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.RIGHT,
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.LEFT
        )

        // Battery垂直居中
        innerSet.constrainPercentWidth(viewBinding.clEcgBatteryContainer.id, 0.3f)
        innerSet.constrainHeight(viewBinding.clEcgBatteryContainer.id, 0)
        innerSet.connect(
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.LEFT,
            viewBinding.clEcgProgressContainer.id,
            ConstraintSet.RIGHT
        )
        innerSet.connect(
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.TOP,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.TOP
        )
        innerSet.connect(
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.BOTTOM,
            viewBinding.clEcgHeartContainer.id,
            ConstraintSet.BOTTOM,
        )
        innerSet.connect(
            viewBinding.clEcgBatteryContainer.id,
            ConstraintSet.RIGHT,
            viewBinding.clRealInfo.id,
            ConstraintSet.RIGHT,
        )
        // Applied before the outer set, as in the landscape version.
        innerSet.applyTo(viewBinding.clRealInfo)

        set.constrainWidth(viewBinding.flEcgContainer.id, 0)
        set.constrainHeight(viewBinding.flEcgContainer.id, 0)
        set.connect(
            viewBinding.flEcgContainer.id,
            ConstraintSet.TOP,
            viewBinding.clRealInfo.id,
            ConstraintSet.BOTTOM
        )
        set.connect(
            viewBinding.flEcgContainer.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        set.connect(
            viewBinding.flEcgContainer.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )
        // The chart stops 10 dp above the toggle.
        set.connect(
            viewBinding.flEcgContainer.id,
            ConstraintSet.BOTTOM,
            viewBinding.leadsToggleGroup.id,
            ConstraintSet.TOP,
            dpToPx(10)
        )

        // The toggle stretches between 25 dp side margins and sits 15 dp above the bottom.
        set.constrainWidth(viewBinding.leadsToggleGroup.id, 0)
        set.constrainHeight(viewBinding.leadsToggleGroup.id, dpToPx(40))
        set.connect(
            viewBinding.leadsToggleGroup.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            dpToPx(15)
        )
        set.connect(
            viewBinding.leadsToggleGroup.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            dpToPx(25)
        )
        set.connect(
            viewBinding.leadsToggleGroup.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            dpToPx(25)
        )

        val vs = viewBinding.leadsToggleGroup.visibility
        set.setVisibility(viewBinding.leadsToggleGroup.id, vs)
        set.applyTo(viewBinding.ecgContainer)
        // In a horizontal row the two buttons share the width equally through weight 1 and get the
        // full string labels.
        viewBinding.leadsToggleGroup.orientation = LinearLayout.HORIZONTAL
        viewBinding.btnSixLead.text = resources.getString(R.string.ecg_six_lead)

        // One LayoutParams object is assigned to both buttons.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        params.weight = 1f
        viewBinding.btnSixLead.layoutParams = params
        viewBinding.btnSingleLead.text = resources.getString(R.string.ecg_single_lead)
        viewBinding.btnSingleLead.layoutParams = params
        applyPortraitPrepareLayout()

        val prepareIconParams = viewBinding.ecgTipsContainer.ivTipState.layoutParams
        prepareIconParams.width = dpToPx(100)
        prepareIconParams.height = dpToPx(100)
        viewBinding.ecgTipsContainer.ivTipState.layoutParams = prepareIconParams
        val clCon = viewBinding.ecgTipsContainer.clEcgTipsContainer.layoutParams
        clCon.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        clCon.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        viewBinding.ecgTipsContainer.clEcgTipsContainer.layoutParams = clCon
    }

    /**
     * Redraws the prepare hints only when no interrupted tip is on screen.
     */
    private fun refreshPrepareIfNotError() {
        if (measureStateFlow.value != MeasureState.MEASURE_ERROR) {
            updateMeasurePrepareLayout(false, false)
        }
    }

    /**
     * Maps the device's electrode status code to an ElectrodeState; tryEmit on a MutableStateFlow
     * always succeeds, so no status is dropped except an equal repeat.
     */
    override fun onEcgElectrodeStatus(status: Int) {
        AppLogger.log("onEcgElectrodeStatus:$status")
        val electrodeState = ElectrodeState.fromValue(status)
        electrodeStateFlow.tryEmit(electrodeState)
    }

    /**
     * Stops the countdown's preparation animation when the countdown view reports it is prepared.
     */
    override fun onPrepared() {
        viewBinding. countDownProgress.cancelAnimator()
    }

    /**
     * Stops the sample source, releases the chart and detaches both BLE listeners before the base
     * class tears the activity down, so BLE callbacks no longer reach this destroyed screen.
     */
    override fun onDestroy() {
        // Cancelling the channel makes the feeding loop in initData receive nothing until
        // lifecycleScope cancels it.
        viewModel.sampleChannel.cancel()
        timer?.cancel()
        viewBinding.ecgView.release()
        val bleClient = BleManager.client()
        bleClient.setDataListener(null)
        bleClient.removePairListener(this)
        super.onDestroy()
    }

    /**
     * Accepts one sample packet from the device. Its layout is given by selectionBit and flag, and
     * it is kept only when both agree with the current lead mode and a run is measuring.
     */
    override fun onRealMeterData(meter: RealMeterData) {
        val arr: List<DevDataInfo>? = meter.value2
        val ecgCount = meter.selectionBit
        if (arr != null) {
            // Single-lead packets carry selectionBit 1 and exactly 25 values.
            if (ecgCount == 1 && leadMode == leadModeSingle) {
                if (meter.flag == 25 && arr.size == 25) {
                    // Once the buffer already holds totalSamples (250 × 35 = 8750), a further
                    // packet stops collection and is dropped.
                    if (viewModel.getLeadSampleCount() >= totalSamples) {
                        finishMeasure()
                        return
                    }
                    // Packets arriving before MEASURING or after completion are discarded, so the
                    // buffer only holds samples from the current run.
                    if (measureStateFlow.value != MeasureState.MEASURING) return
                    val leads = mutableListOf<Float>()
                    arr.forEach {
                        leads.add(it.value2)
                    }
                    viewModel.appendRealDataAndTrigger(
                        mode = leadMode, firstList = leads, secondList = null
                    )

                    // Equality, not greater-or-equal, marks completion, so the complete state is
                    // set once. With 25 samples per packet, 8750 is reached after 350 packets: 50
                    // of them during the 5 s preparation and 300 during the 30 s run.
                    if (viewModel.getLeadSampleCount() == totalSamples) {
                        AppLogger.log("测量完成")
                        measureStateFlow.tryEmit(MeasureState.MEASURE_COMPLETE)
                    }
                }
            } else {
                if (ecgCount == 2 && leadMode == leadModeSix) {
                    // Six-lead packets carry selectionBit 2 and exactly 50 values.
                    if (meter.flag == 50 && arr.size == 50) {
                        if (viewModel.getLeadSampleCount() >= totalSamples) {
                            finishMeasure()
                            return
                        }
                        if (measureStateFlow.value != MeasureState.MEASURING) return
                        val lead1 = mutableListOf<Float>()
                        val lead2 = mutableListOf<Float>()
                        // The first 25 values belong to the first list and the last 25 to the
                        // second; the view model receives both lists together with the lead mode.
                        arr.forEachIndexed { index, devDataInfo ->
                            if (index < 25) {
                                lead1.add(devDataInfo.value2)
                            } else {
                                lead2.add(devDataInfo.value2)
                            }
                        }
                        viewModel.appendRealDataAndTrigger(
                            mode = leadMode, firstList = lead1, secondList = lead2
                        )
                        if (viewModel.getLeadSampleCount() == totalSamples) {
                            AppLogger.log("测量完成")
                            measureStateFlow.tryEmit(MeasureState.MEASURE_COMPLETE)
                        }
                    }
                }
            }
        }
    }
    /**
     * Battery callback. The text always shows the raw value, but the icon level only changes for
     * values 0 to 100.
     */
    override fun onBatteryLevel(status:Int) {
        this.postOnMainThread {
            viewBinding.tvBatteryLevel.text = "$status%"
            // 电量在 0-100 之间时更新电池图标
            when {
                // Values outside 0..100 leave the previous icon level in place.
                status in 0..100 -> {
                    viewBinding.ivBatteryLevel.setImageLevel(status)
                }
            }
        }
    }

    override fun onFinish() {
    }

}
