package com.brilano.order.entity

/**
 * 确认订单信息：商品列表与金额（商品总价、运费、优惠、实付）
 */
class ConfigOrderInfoOutEntity(
    var userCouponId: String? = null,
    var orderDetailList: MutableList<ConfigOrderInfoEntity>? = null,
    var payFee: String? = null,
    var proTotalFee: String? = null,
    var freightFee: String? = null,
    var couponFee: String? = null
)
