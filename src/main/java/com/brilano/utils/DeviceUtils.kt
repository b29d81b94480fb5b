/*
 * Compares the name of the current process, looked up by its pid, with the package name.
 */
package com.brilano.utils

import android.content.Context
import android.os.Process

object DeviceUtils {

    /**
     * 是否为主进程：主进程的进程名与包名相同
     */
    fun isMainProcess(context: Context): Boolean {
        return context.packageName == Utils.getProcessName(context, Process.myPid())
    }
}
