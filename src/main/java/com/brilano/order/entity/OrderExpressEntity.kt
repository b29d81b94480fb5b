package com.brilano.order.entity

/**
 * 物流信息：轨迹列表
 */
class OrderExpressEntity(
    var list: List<LogisticsEntity>? = null
)
