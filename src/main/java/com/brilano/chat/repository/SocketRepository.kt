/*
 * A suspend wrapper over the SocketService API for message history, read marking and sending. Each
 * query map is copied into a mutable map before the call, and the history result is cast to a list
 * of ChatListEntity.
 */
package com.brilano.chat.repository

import com.brilano.base.BaseResultData
import com.brilano.chat.entity.ChatListEntity
import com.brilano.chat.service.SocketService

import okhttp3.RequestBody

class SocketRepository constructor(
    private val api: SocketService
) {
    suspend fun getMessageHistory(map: Map<String, String>): BaseResultData<List<ChatListEntity>> {
        return api.getMessageHistory(map.toMutableMap()) as BaseResultData<List<ChatListEntity>>
    }

    suspend fun getReadMessage(map: Map<String, String>): BaseResultData<String> {
        return api.getReadMessage(map.toMutableMap())
    }

    suspend fun getSendMessage(body: RequestBody): BaseResultData<ChatListEntity> {
        return api.getSendMessage(body)
    }
}
