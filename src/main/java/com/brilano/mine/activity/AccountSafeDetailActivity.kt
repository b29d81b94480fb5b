/*
 * Account-cancellation screen: the user must tick an agreement made of two icons, and submitting
 * then asks MineViewModel to cancel the account. The tick state lives only in which icon is
 * visible, so the submit check reads that visibility. On success it runs
 * finishCurrentHiddenActivity, closes itself and routes to the login screen. The agreement text
 * has two clickable parts, which open the user agreement and the privacy policy in the common web
 * screen.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.extension.isVisibility
import com.brilano.common.view.DiscolorationTextView
import com.brilano.mine.databinding.ActivityAccountSafeDetailBinding
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.router.KRouter
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/module_mine/account_safe_activity_detail")
class AccountSafeDetailActivity : BaseActivity<ActivityAccountSafeDetailBinding>() {
    /**
     * The view model is created on first use without locking; it is used only inside click
     * listeners, which run on the main thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MineViewModel>() }

    override fun getClassName(): String = AccountSafeDetailActivity::class.java.name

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
            // Tapping the ticked icon hides it and shows the unticked one; the listener below does
            // the reverse, so exactly one of the two stays visible.
            ivSelect.setOnClickListener {
                ivSelect.hasGone()
                ivUnSelect.hasVisibility()
            }
            ivUnSelect.setOnClickListener {
                ivUnSelect.hasGone()
                ivSelect.hasVisibility()
            }
            tvSubmit.setOnClickListener {
                // If ivSelect is hidden the user has not agreed, so a toast is shown and no
                // request is made.
                if (!ivSelect.isVisibility())
                    ToastUtils.toast("请勾选同意协议")
                else {
                    // This callback runs after cancellation succeeds. The screen is closed before
                    // the login route is pushed.
                    mViewModel.cancelAccount {
                        finishCurrentHiddenActivity()
                        finish()
                        KRouter.push("/module_login/union_login_activity")
                    }
                }
            }
            // DiscolorationTextView reports its two clickable parts separately: the first opens
            // the user agreement, the second the privacy policy.
            tvProtocol.setOnViewClickListener(object : DiscolorationTextView.OnViewClickListener {
                override fun onClickView1() {
                    KRouter.push("/module_mine/common_web_activity",
                        mapOf("url" to "https://company.example/bysczc.html", "title" to "用户协议"))
                }

                override fun onClickView2() {
                    KRouter.push("/module_mine/common_web_activity",
                        mapOf("url" to "https://www.company.example/byscys.html", "title" to "隐私协议"))
                }
            })

        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityAccountSafeDetailBinding =
        ActivityAccountSafeDetailBinding.inflate(layoutInflater)
}
