/*
 * Fills ConfigOrderActivity's preOrderData, addressId and orderAddress from its launch intent. The
 * two objects arrive as Serializable extras and the id arrives as a string extra.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity

/**
 * ARouter 按类名查找此类，为 ConfigOrderActivity 的 @Autowired 属性赋值
 */
class `ConfigOrderActivity$$ARouter$$Autowired` : ISyringe {
    //服务序列化时使用此对象
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ConfigOrderActivity

        //KRouter 以 Serializable 传入的对象
        substitute.preOrderData = substitute.intent.getSerializableExtra("preOrderData") as? ConfigOutOrderDeliveryEntity ?: substitute.preOrderData
        substitute.addressId = substitute.intent.extras?.getString("addressId", substitute.addressId) ?: substitute.addressId
        substitute.orderAddress = substitute.intent.getSerializableExtra("orderAddress") as? ShopAddressEntity ?: substitute.orderAddress
    }
}
