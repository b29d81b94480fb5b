/*
 * Copies viewType, payMoney and orderNo from ShopPayActivity's launch intent into its properties.
 * getIntExtra needs a non-null Int default, so a null viewType with no extra becomes 0.
 */
package com.brilano.pay.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 按类名查找此类，为 ShopPayActivity 的 @Autowired 属性赋值
 */
class `ShopPayActivity$$ARouter$$Autowired` : ISyringe {
    //服务序列化时使用此对象
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ShopPayActivity

        // A missing extra keeps the current value.
        substitute.viewType = substitute.intent.getIntExtra("viewType", substitute.viewType ?: 0)
        // Extras may be null, so the elvis keeps the current string when either the bundle or the
        // key is missing.
        substitute.payMoney = substitute.intent.extras?.getString("payMoney", substitute.payMoney) ?: substitute.payMoney
        substitute.orderNo = substitute.intent.extras?.getString("orderNo", substitute.orderNo) ?: substitute.orderNo
    }
}
