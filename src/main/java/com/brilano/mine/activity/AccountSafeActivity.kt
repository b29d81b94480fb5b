/*
 * Account-security screen: it inflates its binding, requests a translucent status bar and
 * event-bus registration, and its listeners handle navigation. Back closes it, and tapping the
 * account row routes to the account-safe detail screen. Its setup and later-resume hooks are left
 * empty.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.databinding.ActivityAccountSafeBinding
import com.brilano.router.KRouter

@Route(path = "/module_mine/account_safe_activity")
class AccountSafeActivity : BaseActivity<ActivityAccountSafeBinding>() {
    override fun getClassName(): String = AccountSafeActivity::class.java.name

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.run {
        }
    }

    override fun onNoFirstResume() {
    }

    override fun translucentStatusBar(): Boolean = true

    override fun isShouldRegisterEventBus(): Boolean = true

    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener { finish() }
            llAccount.setOnClickListener {
                // The same route is declared on AccountSafeDetailActivity, which this row opens;
                // the boolean is passed through to KRouter.push as given.
                KRouter.push("/module_mine/account_safe_activity_detail", true)
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityAccountSafeBinding =
        ActivityAccountSafeBinding.inflate(layoutInflater)
}
