package com.brilano.chat.entity

/**
 * 长连接转发给界面的事件（EventBus）
 * isOnLine=false 且其余为空：连接已打开，需要登录；isOnLine=true：收到的一条消息
 */
class WebSocketDataEvent(
    var isOnLine: Boolean? = null,
    var sendId: String? = null,
    var recvId: String? = null,
    var id: String? = null,
    var type: Int? = null,
    var content: String? = null,
    var sendTime: String? = null,
    var status: Int? = null,
    var cmd: Int? = null
)
