/*
 * Fills ManualAddFragment.serialNumber from the fragment's "sn" string argument when the router
 * injects it, and the field keeps its current value, empty by default, when that key is absent.
 */
package com.norribex.device.ui.add.manual

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ManualAddFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService ?= null

  override fun inject(`target`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ManualAddFragment
    substitute.serialNumber = substitute.arguments!!.getString("sn", substitute.serialNumber)
  }
}
