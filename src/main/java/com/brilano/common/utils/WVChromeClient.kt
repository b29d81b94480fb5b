package com.brilano.common.utils

import android.app.Activity
import android.webkit.WebChromeClient

/**
 * CommonWebViewActivity 的 WebChromeClient（持有所在页面）
 */
class WVChromeClient(private val activity: Activity) : WebChromeClient()
