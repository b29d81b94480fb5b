/*
 * Copies the productId, storeName, orderNo and image string extras from the activity's launch
 * intent into the matching CommentActivity properties. Each property keeps its current value when
 * the extras bundle is absent or lacks that key, because the elvis falls back to the same
 * property.
 */
package com.brilano.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 按类名查找此类，为 CommentActivity 的 @Autowired 属性赋值
 */
class `CommentActivity$$ARouter$$Autowired` : ISyringe {
    //服务序列化时使用此对象
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Injecting into any other class throws ClassCastException.
        val substitute = `object` as CommentActivity

        //绑定基本数据类型属性
        substitute.productId = substitute.intent.extras?.getString("productId", substitute.productId) ?: substitute.productId
        substitute.storeName = substitute.intent.extras?.getString("storeName", substitute.storeName) ?: substitute.storeName
        substitute.orderNo = substitute.intent.extras?.getString("orderNo", substitute.orderNo) ?: substitute.orderNo
        substitute.image = substitute.intent.extras?.getString("image", substitute.image) ?: substitute.image
    }
}
