/*
 * ARouter injector for MainActivity: inject fetches the SerializationService, then reads the
 * "loginFlag" intent extra into loginFlag, keeping the field's current value when the extra is
 * absent.
 */
package com.norribex.cemhealth.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterProvider

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouterProvider.getRouter().navigation(SerializationService::class.java)
        val target = `object` as MainActivity
        target.loginFlag = target.intent.getBooleanExtra("loginFlag", target.loginFlag)
    }
}
