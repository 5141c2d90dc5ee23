package com.norribex.cemhealth.ui.device.monitor

import android.os.Bundle
import app.callback.ConnectListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.ActivityDeviceMonitorBinding
import com.norribex.cemhealth.event.BleStateEvent
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import protocol.MeterResponse

/**
 * Ventilator monitor, opened by the device tab's Enter on a connected HX device (mac, deviceName):
 * the model, the link state and the pressure of the ventilator's real-time frames.
 */
@Route(path = "/app/device_monitor_activity")
class DeviceMonitorActivity : Hilt_DeviceMonitorActivity<DeviceMonitorViewModel, ActivityDeviceMonitorBinding>(),
    ConnectListener {

    private val mac: String get() = intent.getStringExtra("mac").orEmpty()

    override fun initViews() {
        viewBinding.tvDeviceModel.text = intent.getStringExtra("deviceName").orEmpty()
        showState(BleManager.getClient().getConnectState(mac))
    }

    override fun initData(savedInstanceState: Bundle?) {
        setLeftTitle(getString(R.string.device_breathe))
        BleManager.getInstance().addConnectListener(this)
        EventBus.getDefault().register(this)
    }

    /** A real-time frame of the ventilator: pressure in cmH2O. */
    override fun onConnect(state: MeterResponse) {
        runOnUiThread { viewBinding.pressureMonitorView.value = "%.1f".format(state.pressure) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleStateEvent(event: BleStateEvent) {
        if (event.mac == mac) showState(event.state)
    }

    private fun showState(state: ConnectionState) {
        viewBinding.tvDeviceState.setText(
            if (state == ConnectionState.CONNECTED) R.string.device_connected else R.string.device_disconnected
        )
    }

    override fun onDestroy() {
        BleManager.getInstance().removeListener(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
