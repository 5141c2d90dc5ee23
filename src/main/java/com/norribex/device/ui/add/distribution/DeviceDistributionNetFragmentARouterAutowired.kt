/*
 * Copies the route arguments onto a DeviceDistributionNetFragment. A missing "distribution" keeps
 * the field's current value.
 */
package com.norribex.device.ui.add.distribution

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import device.DeviceType

class `DeviceDistributionNetFragment$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as DeviceDistributionNetFragment
        substitute.distribution = substitute.arguments!!.getBoolean("distribution", substitute.distribution)
        // "deviceType" is cast straight from the Serializable argument.
        substitute.deviceType = substitute.arguments!!.getSerializable("deviceType") as DeviceType
	}
}
