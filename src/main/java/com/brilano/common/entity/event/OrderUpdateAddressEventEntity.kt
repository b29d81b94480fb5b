package com.brilano.common.entity.event

/**
 * 订单修改收货地址事件：viewType 为订单列表页签
 */
class OrderUpdateAddressEventEntity(var orderId: String?, var addressId: String?, var viewType: Int)
