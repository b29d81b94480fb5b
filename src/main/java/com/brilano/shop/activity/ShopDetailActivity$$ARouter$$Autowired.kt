/*
 * Copies the "id" integer extra from the launching intent into ShopDetailActivity.id after looking
 * up ARouter's SerializationService; when the extra is absent, the field keeps its current value.
 */
package com.brilano.shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ShopDetailActivity
        substitute.id = substitute.intent.getIntExtra(
            "id", substitute.id!!
        )
    }
}
