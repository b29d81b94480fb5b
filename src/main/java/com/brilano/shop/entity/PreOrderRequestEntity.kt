package com.brilano.shop.entity

/**
 * 预下单商品明细
 */
class PreOrderRequestEntity(
    var attrValueId: String? = null,
    var orderNo: String? = null,
    var productId: String? = null,
    var productNum: Int? = null,
    var shoppingCartId: String? = null
)
