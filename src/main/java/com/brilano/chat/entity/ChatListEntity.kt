package com.brilano.chat.entity

/**
 * 聊天消息：历史记录、发送结果和推送消息共用
 * viewType 由界面设置：1 自己发的（右边），0 对方发的（左边）
 */
class ChatListEntity(
    var sendId: String? = null,     // 发送人
    var recvId: String? = null,     // 接收人
    var id: String? = null,         // 消息ID
    var type: Int? = null,          // 消息类型，0 文本
    var content: String? = null,    // 消息内容
    var sendTime: String? = null,   // 发送时间
    var status: Int? = null,        // 消息状态
    var viewType: Int? = null       // 显示在左边还是右边
)
