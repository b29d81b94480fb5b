package com.brilano.order.entity.event

/**
 * 订单搜索事件：搜索内容
 */
class OrderSearchEventEntity(var searchContent: String?)
