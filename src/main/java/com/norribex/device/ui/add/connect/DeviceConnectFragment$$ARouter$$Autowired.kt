/*
 * Fills DeviceConnectFragment's route fields from its arguments Bundle when the router injects it;
 * deviceName and mac keep their current values if their keys are absent, and the Bundle must be
 * present.
 */
package com.norribex.device.ui.add.connect

import router.ARouterProvider
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import device.DeviceType

class `DeviceConnectFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target_: Any?) {
        serializationService = ARouterProvider.getRouter().navigation(SerializationService::class.java)
        
        val substitute = target_ as DeviceConnectFragment
        substitute.deviceName = substitute.arguments!!.getString("deviceName", substitute.deviceName)
        substitute.mac = substitute.arguments!!.getString("mac", substitute.mac)
        // A missing deviceType key makes this non-null cast throw.
        substitute.deviceType = substitute.arguments!!.getSerializable("deviceType") as DeviceType
    }

}
