package com.brilano.order.entity

/**
 * 确认订单结果
 */
class ConfigOrderOutEntity(
    var orderInfoVo: ConfigOrderInfoOutEntity? = null
)
