/*
 * Shows the first-launch consent dialog, whose text makes the user-agreement and privacy-policy
 * titles tappable links that open a web page screen through KRouter. Tapping Agree stores the
 * consent flag on UserProvider, runs agreeCallback, dismisses the dialog and opens the main
 * activity. Tapping Disagree dismisses the dialog and finishes every activity on the stack.
 * Callers get an instance from Factory.show and set agreeCallback afterwards. This works because
 * the callback is read only when Agree is tapped.
 */
package com.bridavan.baoyumy.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseDialog
import com.brilano.pay.R
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter

class SplashProtocolDialog : BaseDialog() {

    /**
     * Defaults to a no-op, so tapping Agree works even when no caller sets a callback.
     */
    var agreeCallback: () -> Unit = {}

    override fun initViews(view: View?) {
        val tvContent = view?.findViewById<AppCompatTextView>(R.id.tv_content)
        val tvAgree = view?.findViewById<AppCompatTextView>(R.id.tv_agree)
        val tvDisagree = view?.findViewById<AppCompatTextView>(R.id.tv_disagree)

        // Without LinkMovementMethod the ClickableSpans would get no taps, and the transparent
        // highlight hides the pressed background on the links.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.text = buildProtocolText()
        tvContent?.highlightColor =
            ContextCompat.getColor(requireActivity(), android.R.color.transparent)

        tvAgree?.setOnClickListener {
            // This is set before the callback runs, so code it triggers already sees consent
            // granted. If UserProvider.instance is null, nothing is stored and the splash shows
            // the dialog again on the next launch.
            UserProvider.instance?.isAgreeProtocol = true
            agreeCallback.invoke()
            dismiss()
            KRouter.push("/module_main/main_activity")
        }

        tvDisagree?.setOnClickListener {
            dismiss()
            // This closes the whole app instead of leaving the splash screen behind the dismissed
            // dialog.
            ActivityStackManager.finishAll()
        }
    }

    private fun buildProtocolText(): SpannableStringBuilder {
        val head =
            "感谢您下载${getString(R.string.app_name)}，请您务必审慎阅读、充分理解\"用户协议\"和\"隐私政策\"各条款，包括但不限于：为了更好的向您提供商品或购物等服务，我们需要收集您的设备信息，操作日志等个人信息。您可以在设置中查看、变更、删除个人信息并管理您的授权。您可阅读"

        val builder = SpannableStringBuilder()
        builder.append(head)

        // The span start is the builder length taken before the title is appended, and the end
        // adds the title's length. The range therefore covers exactly the six characters of 《用户协议》
        // right after the head text.
        var start = builder.length
        builder.append("《用户协议》")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                KRouter.push(
                    "/module_mine/common_web_activity",
                    mapOf(
                        "url" to "https://shop.example/agreement.html",
                        "title" to "用户协议"
                    )
                )
            }

            // Overrides the default link look with a fixed colour, no underline and no shadow.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireActivity(), R.color.color_0D62C5)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, start, start + "《用户协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append("和")

        // Recomputed after 和 is appended, so the second span starts right after that character.
        start = builder.length
        builder.append("《隐私政策》")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                KRouter.push(
                    "/module_mine/common_web_activity",
                    mapOf(
                        "url" to "https://www.shop.example/privacy.html",
                        "title" to "隐私协议"
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireActivity(), R.color.color_0D62C5)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, start, start + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append("了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。")

        return builder
    }

    override fun getLayoutId(): Int {
        return 2131492933
    }

    companion object Factory {
        private val tagName: String = SplashProtocolDialog::class.java.simpleName
        /**
         * Returns the dialog even when fm is null. In that case the dialog is never shown and its
         * callbacks can never fire.
         */
        fun show(fm: FragmentManager?): SplashProtocolDialog = SplashProtocolDialog().also { dialog ->
            fm?.let {
                dialog.show(it, tagName)
            }
        }
    }
}
