/*
 * Sets ShopAddressListActivity's isUpdateAddress flag and orderId from its launch intent extras.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 按类名查找此类，为 ShopAddressListActivity 的 @Autowired 属性赋值
 */
class `ShopAddressListActivity$$ARouter$$Autowired` : ISyringe {
    //服务序列化时使用此对象
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ShopAddressListActivity

        //绑定基本数据类型属性
        substitute.isUpdateAddress = substitute.intent.getBooleanExtra("isUpdateAddress", substitute.isUpdateAddress)
        // Unlike the flag, the string read goes through extras, which may be null, so it needs the
        // elvis fallback. In both cases a missing key leaves the current value.
        substitute.orderId = substitute.intent.extras?.getString("orderId", substitute.orderId) ?: substitute.orderId
    }
}
