/*
 * Builds log tags from a class's simple name cut to its first 23 characters, taken either from the
 * implementer's own class or from a given class. jsonPrint logs the lambda's result at debug
 * level, writing null for a null result.
 */
package com.brilano.utils

import android.util.Log

interface KLogger {
    val loggerTag: String
        get() = getTag(javaClass)


}

/**
 * 日志标签：类名，最长23个字符
 */
fun getTag(clazz: Class<*>): String {
    val tag = clazz.simpleName
    return if (tag.length <= 23) tag else tag.substring(0, 23)
}

/**
 * 以指定类名为标签的日志
 */
fun kLogger(clazz: Class<*>): KLogger = object : KLogger {
    override val loggerTag: String = getTag(clazz)
}

/**
 * 打印网络请求日志
 */
fun KLogger.jsonPrint(message: () -> Any?) {
    Log.d(loggerTag, message()?.toString() ?: "null")
}
