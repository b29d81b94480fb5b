/*
 * Application class that installs MultiDex in attachBaseContext, stores itself in the static
 * instance in onCreate and initializes KRouter, then calls KRouter.onDestroy in onTerminate.
 * instance is lateinit, so reading it before onCreate throws UninitializedPropertyAccessException.
 */
package com.brilano.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.brilano.router.KRouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class BaseApplication: Application() {
    companion object {
        lateinit var instance: Application
        @JvmStatic
        var appVersion = ""

        /**
         * Sets process-wide default headers and footers; they apply only to SmartRefreshLayout
         * instances created after this call, and nothing here calls it.
         */
        fun initRefresh() {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.color_3BD6CC, android.R.color.white)
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setDrawableSize(20F)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded.
        MultiDex.install(this@BaseApplication)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this@BaseApplication
        KRouter.init(this@BaseApplication, true)
    }

    override fun onTerminate() {
        super.onTerminate()
        KRouter.onDestroy()
    }
}
