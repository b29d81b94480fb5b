package com.brilano.pay.entity

/**
 * 支付SDK结果：是否支付成功、结果原文、提示语
 */
class ShopPayResultEntity(
    var isPaySuccess: Boolean = false,
    var result: String? = null,
    var message: String? = null
)
