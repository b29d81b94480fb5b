/*
 * Runs a phone-number and SMS-code login screen that is reached through its router path.
 * initListener wires up the views in the binding. The login button's enabled look is recomputed
 * whenever either input changes. The send-code action asks the shared LoginViewModel for an SMS
 * and starts the code field's timer in its callback. Tapping login calls phoneLogin and routes to
 * the main screen from its callback. Agreement consent is kept only as which of the two check
 * icons is visible, and onDestroy releases both input views.
 */
package com.brilano.login.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.Constant
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.extension.isVisibility
import com.brilano.common.view.DiscolorationTextView
import com.brilano.login.base.BaseLoginActivity
import com.brilano.login.databinding.ActivityLoginUnionBinding
import com.brilano.router.KRouter
import com.brilano.utils.ToastUtils

@Route(path = "/module_login/union_login_activity")
class UnionLoginActivity : BaseLoginActivity<ActivityLoginUnionBinding>() {
    override fun getClassName(): String = UnionLoginActivity::class.java.name

    override fun createView(layoutInflater: LayoutInflater): ActivityLoginUnionBinding =
        ActivityLoginUnionBinding.inflate(layoutInflater)

    override fun initActivity(bundle: Bundle?) {
    }

    override fun translucentStatusBar(): Boolean = true

    override fun initListener() {
        mBinding?.apply {
            // Sets the starting state before any typing: updateUI gets true only when both fields
            // hold text, so a filled phone with an empty code gives false.
            viewLogin.updateUI(!(etvPhone.isEmpty() || etvCode.isEmpty()))
            llBack.setOnClickListener {
                finish()
            }
            // Toggle the agreement check mark
            ivSelect.setOnClickListener {
                // The visibility of ivSelect is the consent state that the login click reads, so
                // these two handlers must always leave exactly one icon visible.
                ivSelect.hasGone()
                ivUnSelect.hasVisibility()
            }
            ivUnSelect.setOnClickListener {
                ivUnSelect.hasGone()
                ivSelect.hasVisibility()
            }
            // This repeats the expression from the initial call so the button tracks every edit to
            // either field.
            etvPhone.onCallback = {
                viewLogin.updateUI(!(etvPhone.isEmpty() || etvCode.isEmpty()))
            }
            etvCode.onCallback = {
                viewLogin.updateUI(!(etvPhone.isEmpty() || etvCode.isEmpty()))
            }
            // Only emptiness is checked here; the phone text goes to sendSmsCode unvalidated, and
            // the timer starts only when the view model invokes the callback.
            etvCode.onSendCodeCallback = {
                if (!etvPhone.isEmpty()) {
                    mViewModel.sendSmsCode(etvPhone.getText()) {
                        etvCode.startTimer()
                    }
                } else {
                    ToastUtils.toast("请输入手机号")
                }
            }
            viewLogin.setOnClickListener {
                // When either field is empty the click does nothing and shows no message.
                if (!etvCode.isEmpty() && !etvPhone.isEmpty()) {
                    // Consent is checked after the fields, so the agreement toast appears only
                    // once both fields are filled.
                    if (!ivSelect.isVisibility()) {
                        ToastUtils.toast("请勾选同意协议")
                        return@setOnClickListener
                    }
                    // The arguments go in the order code, phone, OAID, and navigation happens only
                    // inside the callback.
                    mViewModel.phoneLogin(etvCode.getText(), etvPhone.getText(), Constant.OAID) {
                        //登录成功
                        KRouter.push("/module_main/main_activity")
                    }
                }
            }
            // Both links open the same web route and differ only in the url and title they pass.
            tvProtocol.setOnViewClickListener(object : DiscolorationTextView.OnViewClickListener {
                override fun onClickView1() {
                    KRouter.push(
                        "/module_mine/common_web_activity",
                        mapOf(Pair("url", "https://agreement.example/bysczc.html"), Pair("title", "用户协议"))
                    )
                }

                override fun onClickView2() {
                    KRouter.push(
                        "/module_mine/common_web_activity",
                        mapOf(Pair("url", "https://www.agreement.example/byscys.html"), Pair("title", "隐私协议"))
                    )
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // mBinding is nullable, so the input views are released only when the binding still
        // exists.
        mBinding?.apply {
            etvPhone.onDestroy()
            etvCode.onDestroy()
        }
    }
}
