/*
 * Runs a chat socket over an autobahn WebSocketConnection or, in netty mode, over a
 * WebSocketClient started on a new thread. In websocket mode, init registers a connectivity
 * callback, creates the connection, connects and arms a handler timer. Each timer tick posts a
 * status event, reconnects if needed, re-arms itself and sends a heartbeat with cmd 1. Connection
 * callbacks turn incoming text into EventBus events and count closes; more than ten closes within
 * five minutes switch to netty. onDestroy sets flags that stop further reconnects and netty
 * threads, so it should be the last call.
 */
package com.brilano.chat.socket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Message
import androidx.annotation.NonNull
import com.google.gson.Gson
import com.brilano.base.Constant
import com.brilano.chat.entity.EventNetEntity
import com.brilano.chat.entity.SocketConnectStatus
import com.brilano.chat.entity.WebSocketDataEvent
import com.brilano.chat.entity.WebSocketResultEvent
import com.brilano.chat.interfaces.ISocketTask
import com.brilano.utils.LogUtils
import com.brilano.utils.StringUtils
import de.tavendo.autobahn.WebSocketConnection
import de.tavendo.autobahn.WebSocketException
import de.tavendo.autobahn.WebSocketHandler
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * description: socket处理
 */
class SocketTask : ISocketTask {
    /**
     * Drives the heartbeat and reconnect timer; it is nulled in onDestroy, after which
     * updateCountDownTime schedules nothing.
     */
    private var mHandler: TimeHandler? = null
    private var mContext: Context? = null
    private var mIsDestroyNetty = false
    private var mWebSocketClient: WebSocketClient? = null
    /**
     * Becomes true when netty starts and is never reset, so from then on isConnect reports true.
     */
    private var mIsNettyWebSocket = false
    private var mWebSocketErrorSum = 0
    private var mFirstWebSocketErrorTime: Long = 0
    private var mWebSocketConnection: WebSocketConnection? = null
    /**
     * True while no connect attempt is waiting for a callback; connect returns early while it is
     * false.
     */
    private var mIsWebSocketConnectCallBack = true
    private var mIsWebSocketConnected = false
    /**
     * Set only by onDestroy, so the onClose caused by its own disconnect is ignored.
     */
    private var mIsClose = false
    private var mConnectivityManager: ConnectivityManager? = null
    private var mNetworkCallback: ConnectivityManager.NetworkCallback? = null
    private var mWsUrl: String? = null

    /**
     * 创建netty 连接
     */
    private fun createNettyWebSocket() {
        // The flag is set before the thread starts, so isConnect and onClose see netty mode at
        // once.
        mIsNettyWebSocket = true
        Thread {
            if (!mIsDestroyNetty) {
                try {
                    // The client is created once and reused by later calls.
                    if (mWebSocketClient == null) {
                        mWebSocketClient = WebSocketClient()
                    }
                    mWebSocketClient?.doConnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * 网络监听
     */
    private fun registerNetWorkListener() {
        if (mHandler == null) {
            mHandler = TimeHandler(this)
        }
        // mContext must already be set by init, because a null context makes this cast throw.
        mConnectivityManager = mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request: NetworkRequest = NetworkRequest.Builder().build()
        mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(@NonNull network: Network) {
                super.onAvailable(network)
                // The shared flag is set before the event is posted, so WebSocketService.onEvent
                // reads the new value.
                Constant.IS_HAVE_NET = true
                LogUtils.debug(TAG, "网络可用")
                EventBus.getDefault().post(EventNetEntity(Constant.IS_HAVE_NET))
            }

            override fun onLost(@NonNull network: Network) {
                super.onLost(network)
                LogUtils.debug(TAG, "网络断开")
                Constant.IS_HAVE_NET = false
                EventBus.getDefault().post(EventNetEntity(Constant.IS_HAVE_NET))
            }
        }
        mConnectivityManager?.registerNetworkCallback(request, mNetworkCallback!!)
    }

    /**
     * Handler() binds to the looper of the creating thread, which is the one that calls init.
     */
    private class TimeHandler(socketTask: SocketTask) : Handler() {
        /**
         * A weak reference, so pending messages do not keep the task alive; once it is collected,
         * ticks do nothing.
         */
        private val mSocketTaskReference: WeakReference<SocketTask> = WeakReference(socketTask)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val webSocketTask: SocketTask? = mSocketTaskReference.get()
            if (webSocketTask != null) {
                EventBus.getDefault().post(
                    SocketConnectStatus(
                        isLive = true,
                        status = "webSocket连接状态" + webSocketTask.mWebSocketConnection?.isConnected()
                    )
                )
                // The connection is null after the netty switch or onDestroy, and a fresh one is
                // made here.
                if (webSocketTask.mWebSocketConnection == null) {
                    webSocketTask.createWebSocket()
                }
                // If connected, pending ticks are cleared so only one stays queued, and the next
                // one comes in 10,000 ms; otherwise it tries to connect and retries in 5,000 ms.
                if (webSocketTask.mWebSocketConnection != null && webSocketTask.mWebSocketConnection!!.isConnected()) {
                    webSocketTask.mHandler?.removeCallbacksAndMessages(null)
                    webSocketTask.updateCountDownTime(HEART_LONG_TIME)
                } else {
                    webSocketTask.connect()
                    webSocketTask.updateCountDownTime(INTERVAL_TIME)
                }
                // 心跳
                webSocketTask.sendMessage(1, null)
            }
        }
    }

    /**
     * 开始连接
     */
    override fun connect() {
        // Stops overlapping attempts; onOpen, onClose or a thrown WebSocketException open the gate
        // again.
        if (!mIsWebSocketConnectCallBack) {
            return
        }
        mIsWebSocketConnectCallBack = false
        try {
            mWebSocketConnection?.connect(mWsUrl, object : WebSocketHandler() {
                override fun onOpen() {
                    LogUtils.debug(TAG, "==打开")
                    mIsWebSocketConnectCallBack = true
                    mIsWebSocketConnected = true
                    // Clears reconnect ticks queued while the connection was down, before a single
                    // heartbeat tick is armed below.
                    mHandler?.removeCallbacksAndMessages(null)
                    // IS_LOGIN is shared by all instances, so the isOnLine=false event with
                    // all-null fields is posted once per connection: onClose and onDestroy reset it.
                    if (!IS_LOGIN) {
                        IS_LOGIN = true
                        EventBus.getDefault().post(
                            WebSocketDataEvent(
                                isOnLine = false,
                                sendId = null,
                                recvId = null,
                                id = null,
                                type = null,
                                content = null,
                                sendTime = null,
                                status = null,
                                cmd = null
                            )
                        )
                    }
                    updateCountDownTime(HEART_LONG_TIME)
                }

                override fun onClose(code: Int, reason: String) {
                    if (mIsClose) {
                        return
                    }
                    // Failures are counted in a window that starts at the first one. Example: the
                    // 11th close within 300,000 ms, while netty is not yet in use, drops the
                    // websocket and starts netty.
                    if (mWebSocketErrorSum == 0) {
                        mFirstWebSocketErrorTime = System.currentTimeMillis()
                    }
                    mWebSocketErrorSum++
                    LogUtils.debug(TAG, "=onClose mWebSocketErrorSum=$mWebSocketErrorSum")
                    //连续失败，会切换到netty
                    if (!mIsNettyWebSocket && System.currentTimeMillis() - mFirstWebSocketErrorTime < CONNECT_ERROR_TIME) {
                        if (mWebSocketErrorSum > CONNECT_ERROR_SUM) {
                            LogUtils.debug(TAG, "=连接失败,切换netty连接=$mWebSocketErrorSum")
                            mWebSocketConnection?.disconnect()
                            mHandler?.removeCallbacksAndMessages(null)
                            mWebSocketConnection = null
                            createNettyWebSocket()
                            return
                        }
                    } else {
                        // Outside the window, or once netty is in use, this close becomes the
                        // first of a new window.
                        mWebSocketErrorSum = 1
                        mFirstWebSocketErrorTime = System.currentTimeMillis()
                    }
                    // Marks the connection down and opens the connect gate before calling connect,
                    // so the attempt below is not rejected.
                    mIsWebSocketConnected = false
                    IS_LOGIN = false
                    mIsWebSocketConnectCallBack = true
                    // Drops queued ticks so that only the 5,000 ms retry below stays pending.
                    mHandler?.removeCallbacksAndMessages(null)
                    if (Constant.IS_HAVE_NET) {
                        connect()
                    }
                    updateCountDownTime(INTERVAL_TIME)
                }

                override fun onTextMessage(payload: String) {
                    LogUtils.debug(TAG, "=onTextMessage=$payload")
                    if (StringUtils.isEmpty(payload)) {
                        return
                    }
                    // Gson can return null, as for a payload of "null", and a null entry or a null
                    // from toDataEvent posts nothing.
                    val entry: WebSocketResultEvent? =
                        Gson().fromJson<WebSocketResultEvent>(
                            payload,
                            WebSocketResultEvent::class.java
                        )

                    entry?.toDataEvent()?.let { EventBus.getDefault().post(it) }
                }
            })
        } catch (e: WebSocketException) {
            e.printStackTrace()
            // No callback follows a refused attempt, so the next connect may try again.
            mIsWebSocketConnectCallBack = true
        }
    }

    /**
     * 创建webSocket
     */
    fun createWebSocket() {
        // A failing disconnect is only logged, so a new connection is always made.
        try {
            if (mWebSocketConnection != null) {
                mWebSocketConnection!!.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mWebSocketConnection = WebSocketConnection()
    }

    /**
     * The message carries no data, since handleMessage ignores its content; it sets the delay of
     * the next tick in ms.
     */
    private fun updateCountDownTime(time: Long) {
        val message: Message = Message.obtain()
        mHandler?.sendMessageDelayed(message, time)
    }

    /**
     * The two-argument form uses the websocket path.
     */
    override fun init(context: Context, wsUrl: String) {
        init(context, wsUrl, false)
    }

    /**
     * 初始化socket.默认是websocket
     */
    override fun init(context: Context, wsUrl: String, useNetty: Boolean) {
        mContext = context
        mWsUrl = wsUrl
        // The netty path sets up no network listener and no handler, so none of this class's
        // reconnect or heartbeat ticks run.
        if (useNetty) {
            createNettyWebSocket()
        } else {
            registerNetWorkListener()
            createWebSocket()
            connect()
            updateCountDownTime(HEART_LONG_TIME)
        }
    }

    /**
     * 当前连接状态
     */
    override fun isConnect(): Boolean {
        // True from the netty start onward, whatever state the netty client is in.
        return mIsWebSocketConnected || mIsNettyWebSocket
    }

    /**
     * 登入
     */
    override fun login(cmd: Int, token: String?) {
        try {
            val msg  = JSONObject()
            val data = JSONObject()
            // Builds {"cmd":"<cmd>","data":{"accessToken":...}}, with cmd sent as a string.
            data.put("accessToken",StringUtils.getNotNullParam(token))
            msg.put("cmd", cmd.toString())
            msg.put("data", data)
            LogUtils.debug(TAG, "==login cmd = $cmd")
            mWebSocketConnection?.sendTextMessage(msg.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.debug(TAG, "=login 消息发送失败=" + e.message)
        }
    }

    /**
     * 消息发送
     */
    override fun sendMessage(cmd: Int, content: String?) {
        try {
            val msg = JSONObject()
            msg.put("cmd", cmd.toString())
            // Content goes in as a plain string field, and an empty content leaves out data, so
            // the heartbeat with cmd 1 is sent as {"cmd":"1"}.
            if (!StringUtils.isEmpty(content)) {
                msg.put("data", content)
            }
            LogUtils.debug(TAG, "==sendMessage = $msg")
            mWebSocketConnection?.sendTextMessage(msg.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.debug(TAG, "=sendMessage 消息发送失败=" + e.message)
        }
    }

    override fun onDestroy() {
        LogUtils.debug(TAG, "==onDestroy =")
        // Timer messages are removed and the handler is dropped first, so no tick can reconnect
        // during teardown.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        // Set before disconnect, so the onClose it causes returns at once.
        mIsClose = true
        IS_LOGIN = false
        if (mWebSocketConnection != null) {
            mWebSocketConnection!!.disconnect()
            mWebSocketConnection = null
        }
        // Stops netty threads that have not started yet, and closes a netty connection already
        // made.
        mIsDestroyNetty = true
        mWebSocketClient?.disconnect()
        mIsWebSocketConnected = false
        // The callback is unregistered only if registerNetWorkListener ran, which the netty path
        // skips.
        if (mConnectivityManager != null && mNetworkCallback != null) {
            mConnectivityManager!!.unregisterNetworkCallback(mNetworkCallback!!)
            mConnectivityManager = null
            mNetworkCallback = null
        }
    }

    companion object {

        /**
         * Shared by all instances; onOpen sets it, and onClose and onDestroy clear it.
         */
        var IS_LOGIN = false                                                                                                 //是否已经登入了
        const val TAG = "SocketTask"
        /**
         * 10 * 1000 gives 10,000 ms, the delay between ticks while connected.
         */
        const val HEART_LONG_TIME = 10 * 1000.toLong()                                                       //10秒心跳时间
        const val INTERVAL_TIME = 5 * 1000.toLong()                                                          //断开连接后5秒重连
        /**
         * 5 * 1000 * 60 gives 300,000 ms, the length of the close-counting window that onClose
         * uses.
         */
        const val CONNECT_ERROR_TIME = 5 * 1000 * 60                                                         //连续错误时间,5分钟 = 5000 * 60
        /**
         * The switch happens when the count exceeds this value, that is on the 11th close inside
         * the window.
         */
        const val CONNECT_ERROR_SUM = 10                                                                     //connect_error 10次，就去netty连接

        //socket 消息类型
        const val SOCKET_CHAT_TEXT_MESSAGE = 0                                                               //文本消息
        const val SOCKET_CHAT_TYPE_MESSAGE = 3                                                               //聊天消息 3
    }


}
