package com.brilano.common.entity.delivery

import java.io.Serializable

/**
 * 预下单数据：preOrderType 为 "shoppingCart" 或 "buyNow"
 */
class ConfigOutOrderDeliveryEntity(
    var preOrderType: String? = null,
    var data: List<ConfigOrderDeliveryEntity>? = null
) : Serializable
