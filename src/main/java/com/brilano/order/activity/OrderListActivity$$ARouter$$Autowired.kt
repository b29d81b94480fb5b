/*
 * Copies the "currentPage" int extra from the launching intent into an OrderListActivity's
 * currentPage field, keeping the field's existing value when the extra is absent.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if the target is any other class.
        val substitute = target as OrderListActivity
        substitute.currentPage =
            substitute.intent.getIntExtra("currentPage", substitute.currentPage)
    }
}
