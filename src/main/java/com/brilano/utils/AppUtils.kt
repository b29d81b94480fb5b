/*
 * Groups Android helpers for the clipboard, dialing, channel meta-data and URL parsing, plus a tap
 * debouncer. Only the debouncer keeps state: both isFastDoubleClick overloads share lastClickTime,
 * so a click checked by one counts against the other.
 */
package com.brilano.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.brilano.base.BaseApplication

object AppUtils {

    private var lastClickTime: Long = 0

    /**
     * 将文本保存至剪切板
     */
    fun copyText(copyText: String) {
        val clipboardManager = BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", copyText)
        clipboardManager.setPrimaryClip(clipData)
    }



    /**
     * 连续点击间隔
     * @return true 快速点击
     */
    fun isFastDoubleClick(longTime: Int): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // A click 1 to longTime-1 ms after the last accepted one is fast and leaves lastClickTime
        // unchanged; with longTime 500, taps at 0, 300 and 600 ms give false, true, false, since
        // 600 is measured from 0. A 0 ms gap is not counted as fast.
        if (timeD in 1 until longTime) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 连续点击间隔
     * @return true 快速点击
     */
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        if (timeD in 1 until 500) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 拨打电话
     * @param phone 手机号
     */
    fun callPhone(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        context.startActivity(intent)
    }

    /**
     * 判断是来自http的请求还是直接跳转app
     */
    fun isFromHttpPath(url: String?): Boolean {
        // Empty input and any url lacking the text hainan are rejected before parsing; after that
        // only an exact hainan scheme returns true, and a url with no scheme gives false through
        // the nullable equals.
        if (StringUtils.isEmpty(url) || url != null && !url.contains("hainan")) return false
        try {
            return Uri.parse(url).scheme.equals("hainan")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    /**
     * 获取渠道
     * @param context 上下文
     * @return 渠道号
     */
    fun getChannel(context: Context): String? {
        try {
            val packageManager: PackageManager = context.packageManager
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest declares no meta-data, and a missing
            // UMENG_CHANNEL key also yields null.
            val metaData = applicationInfo.metaData
            if (metaData != null) {
                return metaData.getString("UMENG_CHANNEL")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 获取url的host部分
     * @param url
     * @return String
     */
    fun getUrlHost(url: String?): String? {
        return if (StringUtils.isEmpty(url)) null else Uri.parse(url).host
    }

    /**
     * 获取url的path部分
     * @param url
     * @return String
     */
    fun getUrlPath(url: String?): String? {
        return if (StringUtils.isEmpty(url)) null else Uri.parse(url).path
    }

    /**
     * 获取url的?后面的参数
     * 返回一个hashMap
     * @param url
     * @return HashMap<String,Any>
     */
    fun getUrlParameterMap(url: String?): HashMap<String, Any?> {
        if (StringUtils.isEmpty(url)) {
            return HashMap()
        }

        val map = HashMap<String, Any?>()

        val query = Uri.parse(url).query
        // Trailing empty pieces from a final & are dropped; a url with no query leaves querys null
        // and returns an empty map.
        val querys = query?.split("&".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

        querys?.forEach {
            val split: List<String> = it.split("=".toRegex()).dropLastWhile { it.isEmpty() }

            // Only exact key=value pairs are kept: a=b=c splits into three parts and is skipped,
            // a= loses its empty tail and is skipped, and a repeated key keeps its last value.
            if (split.size == 2) {
                map[split[0]] = split[1]
            }
        }

        return map
    }

}
