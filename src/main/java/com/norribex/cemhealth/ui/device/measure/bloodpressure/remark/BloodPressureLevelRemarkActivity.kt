/*
 * Shows a screen whose left-side title is the blood pressure remark string; it builds no views and
 * loads no data of its own.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure.remark

import com.norribex.core.base.view.BaseActivity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.ActivityBloodPressureLevelRemarkBinding
import com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModel

@Route(path = "/app/bp_level_remark_activity")
class BloodPressureLevelRemarkActivity :
    Hilt_BloodPressureLevelRemarkActivity<DeviceMeasureViewModel, ActivityBloodPressureLevelRemarkBinding>() {

    /**
     * No views need setting up beyond what the base class does.
     */
    override fun initViews() = Unit

    override fun initData(savedInstanceState: Bundle?) {
        setLeftTitle(R.string.bp_measure_remark)
    }
}
