/*
 * Copies the "id" intent extra into a ShopCommentActivity when ARouter injects it, after fetching
 * the serialization service from ARouter.
 */
package com.brilano.shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** AutoWired */ 
class `ShopCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(thiz: Any) {
        // Serialization
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (thiz as ShopCommentActivity).also {
            // With no "id" extra, the activity keeps its current id, or 0 if that id is null.
            it.id = it.intent.getIntExtra("id", it.id ?: 0)
        }
    }
}
