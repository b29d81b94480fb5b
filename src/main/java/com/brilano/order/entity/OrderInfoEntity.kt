package com.brilano.order.entity

/**
 * 订单中的商品
 */
class OrderInfoEntity(
    var productId: String? = null,
    var storeName: String? = null,
    var image: String? = null,
    var price: String? = null,
    var attrId: String? = null
)
