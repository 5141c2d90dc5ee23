/*
 * Renders one finished blood pressure measurement. Once the view is created, it collects bpResult
 * from DeviceMeasureViewModel and writes each emitted BpMeasureData into the binding's pressure
 * view, pulse text, date and time.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure.result

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.model4.BpMeasureData
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.databinding.FragmentDeviceMeasureResultBinding
import com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModel
import kotlinx.coroutines.flow.collect

@Route(path = "/app/device_measure_result_fragment")
class DeviceMeasureResultFragment : Hilt_DeviceMeasureResultFragment<DeviceMeasureViewModel, FragmentDeviceMeasureResultBinding>() {
    override fun onBindingInflated() {
        super.onBindingInflated()
    }
    /**
     * Each emission overwrites all four views, so the screen shows only the most recently
     * collected measurement.
     */
    private fun renderResult(measureData: BpMeasureData) {
        binding.ivMeasureAnimator.setPressure(measureData.highPressureValue, measureData.lowPressureValue)
        binding.tvPulseResult.text = measureData.heartRate.toString()
        // The year is printed unpadded, while month and day are zero-padded to two digits.
        binding.tvMeasureDate.text =
            String.format("%d-%02d-%02d", measureData.yearValue, measureData.monthValue, measureData.day)
        // For example, hour 9 and minute 5 produce "09:05".
        binding.tvMeasureTime.text = String.format("%02d:%02d", measureData.hourValue, measureData.minute)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Collection runs only while the view lifecycle is at least CREATED and suspends below it, so
        // results arriving meanwhile are not rendered.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.bpResult.collect { data->
                renderResult(data)
            }
        }
    }

    override fun isActivityScoped(): Boolean {
        return true
    }
}
