package com.brilano.common.entity.event

/**
 * 订单列表刷新事件
 */
class OrderRefreshEventEntity(var isRefresh: Boolean)
