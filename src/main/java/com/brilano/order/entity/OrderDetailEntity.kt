package com.brilano.order.entity

/**
 * 订单详情：商品、收货人、金额、快递与时间；status 0 待发货 1 待收货 2 待评价 其他 已完成
 */
class OrderDetailEntity(
    var orderInfoList: List<OrderInfoEntity?>? = null,
    var express: OrderExpressEntity? = null,
    var freightPrice: String? = null,
    var realName: String? = null,
    var userPhone: String? = null,
    var userAddress: String? = null,
    var orderId: String? = null,
    var payPrice: String? = null,
    var proTotalPrice: String? = null,
    var deliveryName: String? = null,
    var deliveryId: String? = null,
    var payTransactionNumber: String? = null,
    var payTime: String? = null,
    var deliverTime: String? = null,
    var courierPhone: String? = null,
    var createTime: String? = null,
    var status: Int? = null
)
