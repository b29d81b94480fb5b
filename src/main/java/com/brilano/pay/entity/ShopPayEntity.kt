package com.brilano.pay.entity

/**
 * 发起支付的返回：交给支付SDK的订单串
 */
class ShopPayEntity(
    var alipayRequest: String? = null
)
