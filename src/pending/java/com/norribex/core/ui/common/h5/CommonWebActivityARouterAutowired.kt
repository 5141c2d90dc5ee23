/*
 * Copies the "title" and "url" string extras from the launching intent into a CommonWebActivity's
 * fields. If an extra is absent or the intent has no extras, the field keeps its current value.
 * inject must receive a CommonWebActivity, or the cast throws.
 */
package com.norribex.core.ui.common.h5

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as CommonWebActivity
        val extras = substitute.intent.extras
        substitute.title = extras?.getString("title", substitute.title)?: substitute.title
        substitute.url = extras?.getString("url", substitute.url)?: substitute.url
    }
}
