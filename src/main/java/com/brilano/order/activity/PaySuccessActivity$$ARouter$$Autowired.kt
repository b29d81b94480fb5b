/*
 * Sets PaySuccessActivity.orderId from the orderId string extra of its launch intent, and keeps
 * the current value when there are no extras or no such key.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 按类名查找此类，为 PaySuccessActivity 的 @Autowired 属性赋值
 */
class `PaySuccessActivity$$ARouter$$Autowired` : ISyringe {
    //服务序列化时使用此对象
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Injecting into any other class throws ClassCastException.
        val substitute = `object` as PaySuccessActivity

        //绑定基本数据类型属性
        substitute.orderId = substitute.intent.extras?.getString("orderId", substitute.orderId) ?: substitute.orderId
    }
}
