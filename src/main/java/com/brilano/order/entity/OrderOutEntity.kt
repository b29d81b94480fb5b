package com.brilano.order.entity

/**
 * 订单分页列表
 */
class OrderOutEntity(
    var totalPage: Int? = null,
    var list: List<OrderListEntity>? = null
)
