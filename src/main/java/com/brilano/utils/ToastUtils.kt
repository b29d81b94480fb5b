/*
 * Shows centred toasts from any thread: toast ignores a null message, calls doToast directly on
 * the main thread and otherwise launches doToast on Dispatchers.Main. doToast defaults to
 * BaseApplication.instance and shows nothing when the context is null.
 */
package com.brilano.utils

import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.brilano.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ToastUtils {
    private fun doToast(message: String = "", duration: Int = Toast.LENGTH_SHORT, context: Context? = BaseApplication.instance) {
        context?.let {
            val toast = Toast.makeText(it, "", duration)
            toast.setText(message)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * toast 工具类
     * @param message String? 提示的文字内容
     * @param duration Int 提示的时间长度
     */
    fun toast(message: String?, duration: Int = Toast.LENGTH_SHORT, context: Context? = BaseApplication.instance) {
        message ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doToast(message, duration, context)
        } else {
            //协程辅助，在主线程中调用
            CoroutineScope(Dispatchers.Main).launch {
                // A new scope is created for each call and is not tied to any lifecycle.
                doToast(message, duration, context)
            }
        }
    }

}
