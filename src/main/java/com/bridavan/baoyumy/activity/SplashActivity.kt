/*
 * Decides at startup whether to go straight to the main screen or to ask for consent to the user
 * agreement first. getDelayData reads the agreement flag from UserProvider. If the flag is set, it
 * routes to the main activity, plays a custom transition and finishes itself. Otherwise it shows
 * SplashProtocolDialog, and initServices runs only once the user agrees, starting crash reporting
 * and the OAID lookup.
 */
package com.bridavan.baoyumy.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.bridavan.baoyumy.databinding.ActivitySplashBinding
import com.bridavan.baoyumy.dialog.SplashProtocolDialog
import com.brilano.base.BaseActivity
import com.brilano.base.BaseApplication
import com.brilano.base.Constant
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.tencent.bugly.crashreport.CrashReport
import oaid.OaidHelper

@Route(path = "/module_main/splash_activity")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun getClassName(): String {
        return SplashActivity::class.java.name
    }

    /** 沉浸式状态栏 */
    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun isInitDelayData(): Boolean {
        return true
    }

    override fun initActivity(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun getDelayData() {
        val userService = UserProvider.instance
        // A null provider counts the same as not agreed, so the consent dialog is shown.
        if (userService != null && userService.isAgreeProtocol) {
            KRouter.push("/module_main/main_activity")
            overridePendingTransition(2130772003, 2130772004)
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return here.
            finish()
        } else {
            // The dialog itself stores the consent and opens the main activity, so this callback
            // only adds service startup after consent.
            SplashProtocolDialog.show(supportFragmentManager).agreeCallback = {
                initServices()
            }
        }
    }

    private fun initServices() {
        // 初始化Bugly
        CrashReport.initCrashReport(BaseApplication.instance, "YOUR_BUGLY_APP_ID", false)
        // 获取OAID
        OaidHelper.getOaid(BaseApplication.instance) { Constant.OAID = it }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

}
