package com.brilano.chat.entity

/**
 * 长连接收到的一帧：{"cmd":3,"data":{...}}
 */
class WebSocketResultEvent(
    var cmd: Int? = null,
    var data: ChatListEntity? = null
)
