/*
 * Copies the "sortId" extra from a ShopSortActivity's launch intent into its field, and keeps the
 * field's current value when there are no extras or the key is missing.
 */
package com.brilano.shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopSortActivity$$ARouter$$Autowired`:ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target other than a ShopSortActivity makes this cast throw ClassCastException.
        val substitute: ShopSortActivity = target as ShopSortActivity
        substitute.apply {
            sortId =
                substitute.intent.extras?.getString("sortId", substitute.sortId) ?: substitute.sortId
        }
    }
}
