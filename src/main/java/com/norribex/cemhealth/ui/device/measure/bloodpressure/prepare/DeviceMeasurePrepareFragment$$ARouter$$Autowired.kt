/*
 * Fills a DeviceMeasurePrepareFragment's macAddress from its "mac" argument, keeping the current
 * value when the key is absent.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure.prepare

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceMeasurePrepareFragment$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any){
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DeviceMeasurePrepareFragment
        // The non-null assertion throws if the fragment has no arguments bundle.
        substitute.macAddress = substitute.arguments?.getString("mac", substitute.macAddress)!!
    }
}
