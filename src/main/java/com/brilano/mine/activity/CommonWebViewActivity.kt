package com.brilano.mine.activity

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.utils.WVChromeClient
import com.brilano.mine.R
import com.brilano.mine.databinding.ActivityWebViewBinding
import com.brilano.utils.LogUtils
import com.brilano.utils.StringUtils

@Route(path = "/module_mine/common_web_activity")
class CommonWebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    private var mWebChrome: WVChromeClient? = null

    /**
     * Both fields start empty and stay empty when the matching extra is not passed.
     */
    @Autowired
    @JvmField
    var url = ""

    @Autowired
    @JvmField
    var title = ""

    companion object {
        private const val TAG = "WebViewActivity"
        const val WEB_URL_KEY = "WEB_URL_KEY"
    }

    override fun getClassName(): String = CommonWebViewActivity::class.java.name

    override fun translucentStatusBar() = true

    override fun createView(layoutInflater: LayoutInflater) = ActivityWebViewBinding.inflate(layoutInflater)

    override fun initActivity(bundle: Bundle?) {
        mBinding?.tvTitle?.text = StringUtils.getNotNullParam(title, getString(R.string.app_web_title))
        if (!StringUtils.isEmpty(url) && url.startsWith("weixin://")) {
            mIsJumpApp = true
            jumpWxXCX(url)
            return
        }
        mWebChrome = WVChromeClient(this)
        val webSettings = mBinding?.viewWeb?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.setSupportZoom(true)
        webSettings?.builtInZoomControls = true
        webSettings?.displayZoomControls = false
        webSettings?.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        webSettings?.allowFileAccess = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.loadsImagesAutomatically = true
        webSettings?.domStorageEnabled = true
        webSettings?.setPluginState(WebSettings.PluginState.ON)
        webSettings?.defaultTextEncodingName = "utf-8"
        // HTTP subresources on an HTTPS page are blocked rather than loaded.
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        mBinding?.viewWeb?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Several assignments from here on repeat settings made above, and the later value is the
        // one that takes effect. For example, the wide viewport ends up off and the cache mode
        // ends up LOAD_DEFAULT instead of LOAD_CACHE_ELSE_NETWORK.
        webSettings?.loadsImagesAutomatically = true //加载图片
        webSettings?.setSupportMultipleWindows(false) //是否允许多窗口
        webSettings?.blockNetworkImage = false // 允许加载网络图片
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.allowUniversalAccessFromFileURLs = false //这两个属性用来设置是否允许通过file url加载的Javascript读取其他的本地文件
        webSettings?.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //页面应用排列
        webSettings?.setLoadWithOverviewMode(false)
        webSettings?.useWideViewPort = false
        webSettings?.setNeedInitialFocus(true)
        webSettings?.setGeolocationEnabled(true) // 开启定位
        webSettings?.databaseEnabled = true // 开启数据库

        webSettings?.textZoom = 100 // 设置文字大小
        webSettings?.defaultFontSize = 16
        webSettings?.minimumFontSize = 12

        webSettings?.loadsImagesAutomatically = true //加载图片

        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT // 设置缓存模式

        LogUtils.debug(TAG, "点击链接${url}")
        mBinding?.viewWeb?.webChromeClient = mWebChrome
        mBinding?.viewWeb?.webViewClient = object : WebViewClient() {
            // On any certificate error the load is cancelled; it never proceeds.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            // Returning true in both branches means the WebView never navigates on its own.
            // http(s) links, and an empty URL, are loaded into this view explicitly. Any other
            // non-empty scheme, such as tel:, is launched externally and sets mIsJumpApp.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!StringUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
                    mIsJumpApp = true
                    jumpWxXCX(url)
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }

        mBinding?.viewWeb?.loadUrl(StringUtils.getNotNullParam(url))
    }

    /**
     * Set just before each external launch and read in onStop.
     */
    private var mIsJumpApp = false

    /**
     * Opens the URI with ACTION_VIEW in a new task, limited to activities that accept the
     * browsable category. Clearing component and selector leaves resolution to the URI alone. If
     * the launch fails, for example because no app handles the scheme, the exception is only
     * printed and mIsJumpApp stays true.
     */
    private fun jumpWxXCX(url: String) {
        try {
            val uri = Uri.parse(url);
            val intent = Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.component = null;
            intent.selector = null;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun initListener() {
        mBinding?.llBack?.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // The page and history are blanked first, then the view is detached from its parent, and
        // destroy() runs only after it has been removed.
        mBinding?.viewWeb?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mBinding?.viewWeb?.clearHistory();
        (mBinding?.viewWeb?.parent as ViewGroup).removeView(mBinding?.viewWeb)
        mBinding?.viewWeb?.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back steps through the page history first; the activity handles the key normally only
        // when no earlier page exists.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                (mBinding?.viewWeb?.canGoBack() ?: false)) {
            mBinding?.viewWeb?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Once an external app has been launched, this activity finishes as soon as it stops being
     * visible, so returning lands on the previous screen.
     */
    override fun onStop() {
        super.onStop()
        if (mIsJumpApp) {
            finish()
        }
    }

}
