package com.brilano.chat.entity

/**
 * 网络状态变化事件
 */
class EventNetEntity(
    var isHaveNet: Boolean = true
)
