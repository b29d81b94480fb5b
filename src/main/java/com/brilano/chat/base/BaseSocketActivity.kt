/*
 * Starts and binds WebSocketService so that subclasses can reach it through getChatServiceBinder.
 * This happens in onCreate and on later resumes (onNoFirstResume), but only when
 * isRegisterWebSocket allows it and ActivityManager lists no running service with the service's
 * class name. On API 26 and above the service is started as a foreground service. The binder
 * arrives later in ConnectService, so getChatServiceBinder returns null until the connection
 * completes. mIsBound records a successful bind so that onDestroy unbinds.
 */
package com.brilano.chat.base

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.viewbinding.ViewBinding

import com.brilano.base.BaseActivity
import com.brilano.chat.service.WebSocketService

abstract class BaseSocketActivity<VB : ViewBinding> : BaseActivity<VB>() {

    companion object {
        /**
         * This must equal WebSocketService's fully qualified class name, because isServiceExisted
         * compares it against RunningServiceInfo.service.className.
         */
        const val WEB_SOCKET_SERVICE_NAME = "com.brilano.chat.service.WebSocketService"
        const val WEB_SOCKET_SERVICE_ACTION = "com.brilano.chat.service.action"
    }

    private var mChatBinder: WebSocketService.ChatPlayBinder? = null
    private val mConnectService = ConnectService()
    private var mIsBound = false

    /**
     * 判断当前服务是否在运行
     * @param context
     * @param className 判断的服务名字
     * @return true 在运行 false 不在运行
     */
    private fun isServiceExisted(context: Context, className: String): Boolean {
        val activityManager = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        // Int.MAX_VALUE asks for every running service. On Android 8.0 and later this call returns
        // only the caller's own services.
        val serviceList: List<ActivityManager.RunningServiceInfo> = activityManager.getRunningServices(Int.MAX_VALUE)
        if (serviceList.isEmpty()) return false
        for (i in serviceList.indices) {
            if (serviceList[i].service.className == className) return true
        }
        return false
    }

    private fun registerWebSocketService() {
        //注册服务
        startWebSocketService()
    }

    private fun startWebSocketService() {
        val serviceIntent = Intent(this, WebSocketService::class.java)
        serviceIntent.action = WEB_SOCKET_SERVICE_ACTION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
        // Flags 0 means the bind does not create the service; the earlier start call keeps it
        // running. OR-ing with the old value keeps mIsBound true if an earlier bind succeeded.
        mIsBound = bindService(serviceIntent, mConnectService, 0) || mIsBound
    }

    public fun getChatServiceBinder(): WebSocketService.ChatPlayBinder? {
        return mChatBinder
    }

    inner class ConnectService : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                mChatBinder = service as WebSocketService.ChatPlayBinder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isRegisterWebSocket() && !isServiceExisted(this, WEB_SOCKET_SERVICE_NAME)) {
            registerWebSocketService()
        }
    }

    protected open fun isRegisterWebSocket(): Boolean {
        return true
    }

    override fun onDestroy() {
        if (mIsBound) {
            unbindService(mConnectService)
        }
        super.onDestroy()
    }

    override fun onNoFirstResume() {
        super.onNoFirstResume()
        if (isRegisterWebSocket() && !isServiceExisted(this, WEB_SOCKET_SERVICE_NAME)) {
            registerWebSocketService()
        }
    }
}
