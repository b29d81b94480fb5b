package com.brilano.chat.service

import com.brilano.base.BaseResultData
import com.brilano.chat.entity.ChatListEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * socket 服务
 */
interface SocketService {

    //获取接口数据 发送
    @POST("/api/app/im/message/send")
    suspend fun getSendMessage(@Body body: RequestBody): BaseResultData<ChatListEntity>

    //获取聊天记录
    @GET("/api/app/im/message/history")
    suspend fun getMessageHistory(@QueryMap params: MutableMap<String, String>): BaseResultData<MutableList<ChatListEntity>>

    //消息标记为已读
    @GET("/api/app/im/message/readed")
    suspend fun getReadMessage(@QueryMap params: MutableMap<String, String>): BaseResultData<String>
}
