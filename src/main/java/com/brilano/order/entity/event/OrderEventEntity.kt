package com.brilano.order.entity.event

/**
 * 订单页签间刷新事件：发送页签与接收页签
 */
class OrderEventEntity(
    var sendPosition: Int? = null,
    var receivePosition: Int? = null
)
