/*
 * Shows the start button for a blood pressure measurement and keeps it enabled only while the
 * chosen device is connected. The button's state follows the view model's bleState flow and
 * EventBus measure-state events. A click checks the connection, then any running data sync, and
 * only then hands over to the view model. EventBus registration is tied to the view lifecycle so
 * events reach the binding only while it exists.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure.prepare

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.FragmentDeviceMeasurePrepareBinding
import com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModel
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showFragmentToast
import com.norribex.core.ext.showFragmentToastRes
import com.norribex.dblibrary.dao.BloodPressureRecordDao
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import com.norribex.cemhealth.event.BleStateEvent
import events.BpMeasureStateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.logging.Logger as AppLogger
import state.MeasureState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/device_measure_prepare_fragment")
class DeviceMeasurePrepareFragment :
    Hilt_DeviceMeasurePrepareFragment<DeviceMeasureViewModel, FragmentDeviceMeasurePrepareBinding>() {

    override fun isActivityScoped(): Boolean = true

    /** 设备 mac **/
    @JvmField
    var macAddress: String = ""

    /** * 血压记录 dao **/
    @Inject
    lateinit var bloodPressureRecordDao: BloodPressureRecordDao

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Registering before the view is created lets a SHUT_DOWN event disable the button from
        // the start; unregistering in onDestroyView stops events from touching a released binding.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBPMeasureStateEvent(event: BpMeasureStateEvent) {
        // Only SHUT_DOWN is handled here; the button is enabled again only by a later CONNECTED
        // state from bleState.
        if (event.state == MeasureState.SHUT_DOWN) {
            binding.btStartMeasure.isEnabled = false
        }
    }

    override fun onBindingInflated() {
        super.onBindingInflated()
        binding.btStartMeasure.setThrottledClickListener {
            when {
                // An empty MAC short-circuits before the manager is asked, and connection is
                // checked before syncing, so a disconnected device shows the not-connected toast
                // even during a sync.
                TextUtils.isEmpty(macAddress) || BleManager.client.manager.isConnected(macAddress).not() -> {
                    showFragmentToastRes(R.string.device_not_connect)
                }

                BleManager.client.manager.isSyncing() -> {
                    showFragmentToast(getString(R.string.sync_data_please_wait))
                }

                else -> startMeasure()
            }
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            // collectLatest drops any unfinished handling of an older state when a new one
            // arrives.
            viewModel.bleState.collectLatest {
                showPrepareButton(it)
            }
        }
    }

    private fun showPrepareButton(state: BleStateEvent) {
        AppLogger.log("showPrepareButton: mac:${state.mac} state:${state.state}")
        val mac = state.mac
        val connectionState = state.state
        // The MAC comparison ignores case, and events for other devices are skipped unless
        // Bluetooth itself is off, since that affects every device.
        if (macAddress.equals(mac, true) || state.state == ConnectionState.BLUETOOTH_OFF) {
            when (connectionState) {
                ConnectionState.CONNECTED -> binding.btStartMeasure.isEnabled = true

                ConnectionState.CONNECTING,
                ConnectionState.BLUETOOTH_OFF,
                ConnectionState.DISCONNECTED,
                -> binding.btStartMeasure.isEnabled = false

                else -> {}
            }
        }
    }

    private fun startMeasure() {
        // When the device is not ready, nothing happens and no message is shown.
        if (BleManager.client.manager.checkDeviceReady()) {
            viewModel.updatePageType(101)
        }
    }
}
