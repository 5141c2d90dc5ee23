/*
 * Shows the in-progress measurement screen: a looping GIF, a watch on BLE connection state, and a
 * back-press handler that stops the measurement. Connection events come from
 * DeviceMeasureViewModel.bleState. A disconnected, Bluetooth-off or connecting state writes 100
 * back to the view model's page type. Pressing back first stops the measurement through the
 * BleManager singleton, then lets the activity handle the back press as usual.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure.measuring

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.FragmentDeviceMeasureStartBinding
import com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModel
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import com.norribex.cemhealth.event.BleStateEvent
import kotlinx.coroutines.flow.collectLatest
import app.logging.Logger as AppLogger

@Route(path = "/app/device_measure_start_fragment")
class DeviceMeasuringFragment :
    Hilt_DeviceMeasuringFragment<DeviceMeasureViewModel, FragmentDeviceMeasureStartBinding>() {
    override fun isActivityScoped(): Boolean {
        return true
    }


    override fun onBindingInflated() {
        super.onBindingInflated()
        // The GIF is loaded only once the fragment reaches the resumed state, and the same
        // resource is used as the placeholder.
        lifecycleScope.launchWhenResumed {

            Glide.with(binding.ivMeasureAnimator).asGif().load(R.mipmap.ic_measure_animator).placeholder(R.mipmap.ic_measure_animator).into(binding.ivMeasureAnimator)
        }
    }
    override fun initView(savedInstance: Bundle?) {
        super.initView(savedInstance)
        lifecycleScope.launchWhenCreated {
            // Because the flow replays, the last known connection state is handled as soon as
            // collection starts, and collectLatest cancels handling of an older event when a newer
            // one arrives.
            viewModel.bleState.collectLatest{
                showControlMeasure(it)
            }
        }

        // Passing the fragment as the lifecycle owner removes this callback when the fragment's
        // lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                AppLogger.log("onBack")
                // Disabling the callback before calling onBackPressed stops it from catching that
                // same back press again and looping.
                isEnabled=false
                stopMeasure()
                requireActivity().onBackPressed()
            }
        })
    }
    private fun showControlMeasure(event: BleStateEvent) {
        AppLogger.log("showControlMeasure:${event.state.name}")
        when (event.state) {
            // Only these three states change the page; every other state is ignored.
            ConnectionState.DISCONNECTED,ConnectionState.BLUETOOTH_OFF, ConnectionState.CONNECTING -> {
                // back to the initial page type
                viewModel.updatePageType(100)
            }
            else -> {}
        }
    }

    private fun stopMeasure() {
        BleManager.getInstance().stopMeasure()

    }
}
