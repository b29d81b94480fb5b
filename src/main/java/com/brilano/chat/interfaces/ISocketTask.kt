package com.brilano.chat.interfaces

import android.content.Context

/**
 * 接口抽象化：定义服务，定义规范
 */
interface ISocketTask {

    /**
     * 初始化
     */
    fun init(context: Context, url: String)

    /**
     * Overload of init that also takes useNetty; implementations decide what that flag changes.
     */
    fun init(context: Context, url: String, useNetty: Boolean)
    /**
     * 发送登录的请求
     */
    fun login(cmd: Int, token: String?)

    /**
     * 发送消息
     */
    fun sendMessage(cmd: Int, content: String?)

    /**
     * 连接
     */
    fun connect()

    /**
     * 连接状态
     */
    fun isConnect(): Boolean

    /**
     * 销毁
     */
    fun onDestroy()
}
