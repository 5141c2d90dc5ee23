/*
 * Fills AddExplainFragment.from4G from the fragment's "distribution" boolean argument when the
 * router injects it, and the field keeps its current value when that key is absent.
 */
package com.norribex.device.ui.add.explain

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddExplainFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService ?= null

  override fun inject(`target`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AddExplainFragment
    substitute.from4G = substitute.arguments!!.getBoolean("distribution", substitute.from4G)
  }
}
