/*
 * About screen: it inflates its binding, asks for a translucent status bar and, once listeners are
 * set, either closes on back or opens the common web screen. That web screen shows the public
 * record-filing lookup page, with the filing system's name as its title.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.databinding.ActivityAboutMineBinding
import com.brilano.router.KRouter

@Route(path = "/module_mine/about_mine_activity")
class AboutMineActivity : BaseActivity<ActivityAboutMineBinding>() {
    override fun getClassName(): String = AboutMineActivity::class.java.name

    override fun initActivity(savedInstanceState: Bundle?) {
    }

    override fun translucentStatusBar(): Boolean = true

    override fun initListener() {
        // The binding is nullable, so listeners are attached only when it exists.
        mBinding?.run {
            llBack.setOnClickListener { finish() }
            tvDesc.setOnClickListener {
                // The map keys "url" and "title" are how the web screen receives its page and its
                // header text.
                KRouter.push("/module_mine/common_web_activity", mapOf("url" to "https://beian.miit.gov.cn", "title" to "ICP/IP地址/域名信息备案管理系统"))
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityAboutMineBinding =
        ActivityAboutMineBinding.inflate(layoutInflater)
}
