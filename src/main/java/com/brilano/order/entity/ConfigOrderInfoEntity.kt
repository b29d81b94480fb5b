package com.brilano.order.entity

/**
 * 确认订单中的商品
 */
class ConfigOrderInfoEntity(
    var image: String? = null,
    var price: String? = null,
    var productName: String? = null,
    var productId: String? = null,
    var attrValueId: String? = null,
    var payNum: Int? = null
)
