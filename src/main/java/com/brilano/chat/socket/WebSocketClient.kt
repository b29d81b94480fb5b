/*
 * Holds one OkHttp WebSocket at a time to Constant.BASE_SOCKET_URL, parsing each text frame into a
 * WebSocketResultEvent and posting the derived event on EventBus.
 */
package com.brilano.chat.socket

import com.brilano.base.Constant
import com.brilano.chat.entity.WebSocketResultEvent
import com.brilano.network.interceptor.LoginInterceptor
import com.brilano.utils.LogUtils
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * description: netty 长连接（备用通道）
 * 连接 Constant.BASE_SOCKET_URL（握手时带上登录令牌），收到的消息和 SocketTask 一样转成 WebSocketDataEvent 发到 EventBus。
 * doConnect 在子线程调用，同一个对象可以重复调用，每次先关掉上一条连接。
 */
class WebSocketClient {

    /**
     * A read timeout of 0 means OkHttp never times out waiting for data, so a quiet connection is
     * not dropped; the interceptor runs on the handshake request.
     */
    private val mClient = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).addInterceptor(LoginInterceptor()).build()

    private var mWebSocket: WebSocket? = null

    fun doConnect() {
        // Cancelling first stops the earlier socket from delivering to its listener before the new
        // one opens.
        mWebSocket?.cancel()
        val request = Request.Builder().url(Constant.BASE_SOCKET_URL).build()
        mWebSocket = mClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                LogUtils.debug(TAG, "==netty 打开")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Malformed JSON and frames without data post nothing; posting happens on OkHttp's
                // reader thread.
                runCatching { Gson().fromJson(text, WebSocketResultEvent::class.java) }.getOrNull()
                    ?.toDataEvent()?.let { EventBus.getDefault().post(it) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                LogUtils.debug(TAG, "==netty 连接失败 " + t.message)
            }
        })
    }

    fun disconnect() {
        // 1000 is the normal-closure code of the WebSocket protocol; clearing the field leaves a
        // later doConnect nothing to cancel.
        mWebSocket?.close(1000, null)
        mWebSocket = null
    }

    companion object {
        const val TAG = "WebSocketClient"
    }
}
