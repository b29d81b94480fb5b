/*
 * Sets up the application only in its main process. It configures screen adaptation, registers
 * activity tracking, starts Koin, enables crash reporting once the user has agreed to the
 * protocol, and then initializes app services. The lifecycle callback keeps ActivityStackManager
 * in step with BaseActivity instances as they are created and destroyed.
 */
package com.bridavan.baoyumy

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseActivity
import com.brilano.base.BaseApplication
import com.brilano.base.Constant
import com.brilano.provider.UserProvider
import com.brilano.utils.DeviceUtils
import com.tencent.bugly.crashreport.CrashReport
import app.di.networkModule
import app.di.repositoryModule
import app.di.stubModuleA
import app.di.stubModuleC
import app.di.stubModuleD
import app.di.viewModelModule
import me.jessyan.autosize.AutoSizeConfig
import oaid.OaidHelper
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import services.AppServices

class AppManager : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        // Other processes of the app get none of the setup below, since onCreate runs once per
        // process.
        if (DeviceUtils.isMainProcess(this)) {
            initApp()
        }
    }

    /**
     * 屏幕自适应初始化
     */
    private fun initAutoSize() {
        // Layouts are scaled against a 375 x 817 dp design canvas, ignoring the system font scale.
        AutoSizeConfig.getInstance()
            .setDesignWidthInDp(375)
            .setDesignHeightInDp(817)
            .setExcludeFontScale(true)
            .setUseDeviceSize(true)
            .setLog(false)
    }

    private fun initCrashReport() {
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false)
        //获取oaid
        OaidHelper.getOaid(instance) { oaid: String ->
            //记录手机客户端唯一编号
            Constant.OAID = oaid
        }
    }

    private fun initApp() {
        initAutoSize()

        registerLifecycleCallbacks()

        // 初始化其他依赖库
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@AppManager)
            androidFileProperties()
            // Koin must be running before any activity resolves a by viewModel() delegate, as
            // MainActivity does.
            modules(
                networkModule,
                repositoryModule,
                viewModelModule,
                stubModuleA,
                stubModuleC,
                stubModuleD
            )
        }

        val userProvider = UserProvider.instance
        // Crash reporting is gated on protocol consent, and a missing UserProvider instance counts
        // as no consent.
        if (userProvider != null && userProvider.isAgreeProtocol) {
            initCrashReport()
        }

        initRefresh()

        AppServices.initServices(this)
    }

    /**
     * Tracks only BaseActivity instances; other activities are never pushed onto or removed from
     * the stack.
     */
    private class ActivityLifecycle : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is BaseActivity<*>) {
                ActivityStackManager.addActivity(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is BaseActivity<*>) {
                // The no-finish variant is used because the activity is already being destroyed
                // and only needs removing from the stack.
                ActivityStackManager.removeActivityNoFinish(activity)
            }
        }
    }

    private fun registerLifecycleCallbacks() {
        //生命周期监听，维护Activity栈
        registerActivityLifecycleCallbacks(ActivityLifecycle())
    }
}
