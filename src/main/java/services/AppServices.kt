/*
 * Keeps the Application that started the chat WebSocket service so release can stop it; release
 * before any init does nothing.
 */
package services

import android.app.Application
import android.content.Intent
import com.brilano.chat.service.WebSocketService

/**
 * 应用常驻服务：启动时开启客服长连接服务，主页结束时停止
 */
object AppServices {
    private var application: Application? = null

    fun initServices(app: Application) {
        application = app
        app.startService(Intent(app, WebSocketService::class.java))
    }

    fun release() {
        application?.let { it.stopService(Intent(it, WebSocketService::class.java)) }
        application = null
    }
}
