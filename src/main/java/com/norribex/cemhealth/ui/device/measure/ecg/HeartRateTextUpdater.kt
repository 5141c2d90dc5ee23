/*
 * A function object that, when invoked, shows the given heart rate in the activity's tvHeartRate,
 * using "--" for zero or negative values.
 */
package com.norribex.cemhealth.ui.device.measure.ecg

/**
 * 实时更新 UI
 */
class HeartRateTextUpdater(private val activity: EcgRealMonitorActivity, private val calculateHeartRate: Int) :
    () -> Unit {
    override fun invoke() {
        updateHeartRateText()
    }

    fun updateHeartRateText() {
        activity.viewBinding.tvHeartRate.text = if (calculateHeartRate <= 0) "--" else calculateHeartRate.toString()
    }

}
