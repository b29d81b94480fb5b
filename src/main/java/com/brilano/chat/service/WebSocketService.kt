/*
 * A started service that keeps a chat socket alive, holding a foreground notification on API 26
 * and later and owning one socket task. Each start command re-registers it with EventBus if needed
 * and calls init on the task. Network events from EventBus make it ask the task to connect when
 * the network is back and the task reports no connection. onDestroy tears the task down first,
 * then unregisters from EventBus.
 */
package com.brilano.chat.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.brilano.base.Constant
import com.brilano.chat.R
import com.brilano.chat.entity.EventNetEntity
import com.brilano.chat.interfaces.ISocketTask
import com.brilano.chat.socket.SocketTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description:前台服务，防止进程被杀死
 */
class WebSocketService : Service() {

    //websocket
    private val mShopTask: ISocketTask by lazy {
        // Built on first access, so every start command reuses this one task and calls init on it
        // again.
        SocketTask()
    }

    private fun getNotification(): Notification {
        val notificationBuilder = Notification.Builder(this)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.chat_service))
        // Uses the same id as the channel that startForegroundService creates under
        // IMPORTANCE_HIGH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationBuilder.setChannelId(
            notificationId
        )
        return notificationBuilder.build()
    }

    var notificationManager: NotificationManager? = null

    private fun startForegroundService() {
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(notificationId, notificationName, importance)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        // The notification id is fixed at 1; startForeground does not accept an id of 0.
        startForeground(1, getNotification())
    }

    override fun onBind(intent: Intent?): IBinder? {
        return ChatPlayBinder()
    }

    override fun onDestroy() {
        mShopTask.onDestroy()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // With IS_FIRST_NETTY_WEBSOCKET true, SocketTask takes its netty path, which registers no
        // network callback and schedules no heartbeat.
        mShopTask.init(this, Constant.BASE_SOCKET_URL, IS_FIRST_NETTY_WEBSOCKET)        // 开启线程连接

        return super.onStartCommand(intent, Service.START_STICKY, startId)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventNetEntity?) {
        // A null event counts as the network being present, and the shared flag is updated before
        // the check below reads it.
        Constant.IS_HAVE_NET = event?.isHaveNet ?: true
        if (Constant.IS_HAVE_NET) {
            if (!mShopTask.isConnect()) {
                mShopTask.connect()
            }
        }
    }

    class ChatPlayBinder : Binder()

    companion object {
        const val IS_FIRST_NETTY_WEBSOCKET = true                             //是否一开始就用netty

        const val notificationId = "shopWebSocket"
        const val notificationName = "shopNotificationWebSocket"
    }
}
