/*
 * Models one socket frame and converts it into the event the screens receive.
 */
package com.brilano.chat.entity

/**
 * 长连接收到的一帧：{"cmd":3,"data":{...}}
 */
class WebSocketResultEvent(
    var cmd: Int? = null,
    var data: ChatListEntity? = null
) {
    /**
     * 转发给界面的消息事件；没有 data 的帧为 null
     */
    fun toDataEvent(): WebSocketDataEvent? = data?.let {
        // Copies the message fields, marks the event online and keeps the frame's cmd; a frame
        // with cmd 3 yields an event with cmd 3.
        WebSocketDataEvent(
            isOnLine = true,
            sendId = it.sendId,
            recvId = it.recvId,
            id = it.id,
            type = it.type,
            content = it.content,
            sendTime = it.sendTime,
            status = it.status,
            cmd = cmd
        )
    }
}
