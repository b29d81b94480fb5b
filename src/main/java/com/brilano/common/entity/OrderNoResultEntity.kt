package com.brilano.common.entity

/**
 * 下单结果：订单号
 */
class OrderNoResultEntity(
    var orderNo: String? = null
)
