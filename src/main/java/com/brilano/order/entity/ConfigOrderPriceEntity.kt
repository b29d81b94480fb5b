package com.brilano.order.entity

/**
 * 订单计算价格结果（未读取字段）
 */
class ConfigOrderPriceEntity
