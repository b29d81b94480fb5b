package com.brilano.order.entity

/**
 * 订单列表行：status 0 待发货 1 待收货 2 待评价 3 已完成；refundStatus 退款状态
 */
class OrderListEntity(
    var id: Int? = null,
    var orderId: String? = null,
    var payPrice: String? = null,
    var totalNum: Int? = null,
    var status: Int? = null,
    var refundStatus: Int? = null,
    var orderInfoList: List<OrderInfoEntity?>? = null
)
