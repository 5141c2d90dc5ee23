/*
 * Copies the "mac" extra from the launching intent into TemperatureMeasureActivity.mac.
 */
package com.norribex.cemhealth.ui.device.measure.temperature

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterProvider

class `TemperatureMeasureActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouterProvider.getInstance().navigation(SerializationService::class.java)
        val activity = target as TemperatureMeasureActivity
        // With no extras, or no "mac" key, the activity keeps its current mac, which is empty by
        // default.
        activity.mac = if (activity.intent.extras == null) activity.mac else activity.intent.extras!!.getString(
            "mac",
            activity.mac
        )
    }
}
