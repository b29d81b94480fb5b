package com.brilano.chat.entity

/**
 * 长连接状态事件（心跳计时器每次发出）
 */
class SocketConnectStatus(
    var isLive: Boolean = false,
    var status: String? = null
)
