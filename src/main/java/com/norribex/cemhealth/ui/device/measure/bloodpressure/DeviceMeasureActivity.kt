/*
 * Runs the blood pressure measurement screen. A page-type flow from the view model decides which
 * routed fragment fills the container, and EventBus events about measuring and Bluetooth feed new
 * page types and data back into the view model. initData registers with EventBus, starts
 * collecting the page type and then asks for the prepare page. onDestroy unregisters, so events
 * are received only between those two calls.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure

import com.norribex.core.base.view.BaseActivity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.ActivityDeviceMeasureBinding
import com.norribex.core.ext.showToastRes
import com.norribex.healthble.ConnectionState
import error.ErrorCode
import com.norribex.cemhealth.event.BleStateEvent
import events.BpMeasureResultEvent
import events.BpMeasureStateEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging.Logger as AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.MeasureState

@Route(path = "/app/device_measure_activity")
class DeviceMeasureActivity : Hilt_DeviceMeasureActivity<DeviceMeasureViewModel, ActivityDeviceMeasureBinding>() {

    @JvmField
    var mac: String = ""

    /**
     * Set by changePage, and true only while page 101, the measuring page, is shown.
     */
    private var measuring: Boolean = false

    override fun initViews() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        viewModel.pageType.onEach { pageType ->
            changePage(pageType)
        }.launchIn(lifecycleScope)
        // Each page-type value, including this first 100, reaches changePage through the collector
        // started just above.
        viewModel.updatePageType(100)
    }

    // 100: prepare, 101: measuring, 102: result
    private fun changePage(pageType: Int) {
        // A value other than 100, 101 or 102 leaves the current page and title unchanged.
        if (100 == pageType) {
            measuring = false
            setLeftTitle(getString(R.string.blood_pressure_measure))
            showPrepareFragment()
            setRightIcon(0) {

            }
        } else if (101 == pageType) {
            measuring = true
            setLeftTitle(getString(R.string.blood_pressure_measure))
            showStartFragment()
            setRightIcon(0) {

            }
        } else if (102 == pageType) {
            measuring = false
            setLeftTitle(getString(R.string.measure_result))
            showResultFragment()
            // The result page is the only one with a right icon, and tapping it opens the blood
            // pressure level remark screen.
            setRightIcon(R.mipmap.ic_alarm) {
                showBpLevelRemark()
            }
        }
    }

    private fun showBpLevelRemark() {
        ARouter.getInstance().build("/app/bp_level_remark_activity").navigation()
    }

    /**
     * Each page fragment is built by ARouter path with mac as an argument and replaces whatever is
     * in fl_container. commitAllowingStateLoss lets the swap go ahead even when an event arrives
     * after the state has been saved.
     */
    private fun showStartFragment() {
        val fragment = ARouter.getInstance()
            .build("/app/device_measure_start_fragment").withString("mac", mac).navigation()
        if (fragment != null && fragment is Fragment) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss()
        }
    }

    private fun showPrepareFragment() {
        val fragment = ARouter.getInstance()
            .build("/app/device_measure_prepare_fragment").withString("mac", mac).navigation()
        if (fragment != null && fragment is Fragment) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss()
        }
    }

    private fun showResultFragment() {
        val fragment = ARouter.getInstance()
            .build("/app/device_measure_result_fragment").withString("mac", mac).navigation()
        if (fragment != null && fragment is Fragment) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //测量结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBPMeasureResultEvent(event: BpMeasureResultEvent) {
        // Events that arrive once the lifecycle is below CREATED are ignored, so no page change
        // runs on a destroyed activity.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        // On success the page moves to the result page first and then gets the data. On failure it
        // returns to the prepare page and shows a toast for the error.
        if (event.isSuccess) {
            viewModel.updatePageType(102)
            event.data?.let {
                viewModel.updateBpMeasureDataResult(it)
            }
        } else {
            viewModel.updatePageType(100)
            event.error?.let {
                showMeasureError(it)
            }
        }
    }

    //测量状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBPMeasureStateEvent(event: BpMeasureStateEvent) {
        when (event.state) {
            MeasureState.MEASURING -> {
                viewModel.updatePageType(101)
            }

            MeasureState.SHUT_DOWN -> {
                // A shutdown sends the user back to the prepare page only during measuring, so a
                // result page that is showing stays in place.
                if (viewModel.pageType.value == 101) {
                    viewModel.updatePageType(100)
                }
            }

            MeasureState.STOP_MEASURE -> {
                viewModel.updatePageType(100)
            }

            else -> {}
        }
    }

    private fun showMeasureError(error: ErrorCode) {
        // Any error code not listed here shows no toast.
        when (error) {
            ErrorCode.MEASURE_PULSE_INVALID -> {
                showToastRes(R.string.measure_measure_pulse_invalid)
            }

            ErrorCode.AIRBAGS_NOT_BIND -> {
                showToastRes(R.string.measure_airbags_not_bind)
            }

            ErrorCode.MEASURE_DATA_INVALID -> {
                showToastRes(R.string.measure_data_invalid)
            }

            ErrorCode.OVERPRESSURE_PROTECTION -> {
                showToastRes(R.string.measure_overpressure_protection)
            }

            ErrorCode.TOO_MUCH_INTERVENTION -> {
                showToastRes(R.string.measure_too_much_intervention)
            }

            else -> {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBleStateEvent(event: BleStateEvent) {
        // The event is logged before the lifecycle check, so events that are then ignored are
        // logged as well.
        AppLogger.log("BleStateEvent: mac:${event.mac} state:${event.state}")
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        // The MAC match ignores case, so "AA:BB" matches "aa:bb". A BLUETOOTH_OFF event is passed
        // on whatever its mac is.
        if (mac.equals(event.mac, ignoreCase = true) || event.state == ConnectionState.BLUETOOTH_OFF) {
            viewModel.updateBleState(event)
        }
    }
}
