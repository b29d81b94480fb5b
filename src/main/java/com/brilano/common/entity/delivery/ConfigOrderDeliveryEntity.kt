package com.brilano.common.entity.delivery

import java.io.Serializable

/**
 * 下单商品：规格、商品、数量与购物车行（立即购买时数量为1，无购物车行）
 */
class ConfigOrderDeliveryEntity(
    var attrValueId: String? = null,
    var productId: String? = null,
    var productNum: Int = 1,
    var shoppingCartId: String? = null,
    var orderNo: String? = null
) : Serializable
