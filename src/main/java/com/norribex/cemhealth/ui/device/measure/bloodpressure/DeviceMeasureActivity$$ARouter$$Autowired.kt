/*
 * Fills DeviceMeasureActivity's mac field from the launching intent's extras when ARouter runs
 * injection on that activity.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceMeasureActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DeviceMeasureActivity
        // The current mac stays in place when there are no extras or the "mac" key is absent.
        substitute.mac = substitute.intent.extras?.getString("mac", substitute.mac) ?: substitute.mac

    }
}
