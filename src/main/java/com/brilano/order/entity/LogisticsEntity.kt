package com.brilano.order.entity

/**
 * 物流轨迹：状态描述与时间
 */
class LogisticsEntity(
    var status: String? = null,
    var time: String? = null
)
