/*
 * Copies intent extras into five string fields of EcgRealMonitorActivity when ARouter's autowiring
 * calls inject with that activity. Each field is read with its own name as the key, and its
 * current value is passed as the default, so a missing bundle or missing key leaves the field as
 * it was.
 */
package com.norribex.cemhealth.ui.device.measure.ecg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EcgRealMonitorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than an EcgRealMonitorActivity makes this cast throw
        // ClassCastException.
        val substitute = `object` as EcgRealMonitorActivity
        // If the extras hold only "mac", this line changes mac and the remaining fields keep their
        // values.
        substitute.mac = if (substitute.intent.extras == null) substitute.mac else substitute.intent.extras!!
            .getString("mac", substitute.mac)
        substitute.deviceName =
            if (substitute.intent.extras == null) substitute.deviceName else substitute.intent.extras!!
                .getString("deviceName", substitute.deviceName)
        substitute.deviceId =
            if (substitute.intent.extras == null) substitute.deviceId else substitute.intent.extras!!
                .getString("deviceId", substitute.deviceId)
        substitute.deviceIotId =
            if (substitute.intent.extras == null) substitute.deviceIotId else substitute.intent.extras!!
                .getString("deviceIotId", substitute.deviceIotId)
        substitute.pid = if (substitute.intent.extras == null) substitute.pid else substitute.intent.extras!!
            .getString("pid", substitute.pid)
    }
}
