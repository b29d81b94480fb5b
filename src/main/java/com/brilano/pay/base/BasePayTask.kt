/*
 * Base class for payment tasks that brackets each network call with a wait dialog and turns the
 * server's reply into a callback result. One of the requestStartDateTransform overloads shows the
 * dialog and passes the request data through, and transformDate on the result hides it and routes
 * by result code. The scope, the dialog and mTag are shared by all calls on one instance. cancel()
 * stops the scope for good, so an instance is not meant to be reused after it.
 */
package com.brilano.pay.base

import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.Constant
import com.brilano.dialog.CustomWaitDialog
import com.brilano.pay.interfaces.PayShopTask
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Description:支付基类
 */
abstract class BasePayTask : PayShopTask {

    /**
     * PAY_DEFAULT and PAY_ALIPAY have the same value, so a payType of PAY_DEFAULT cannot be told
     * apart from Alipay.
     */
    companion object {

        /**
         * 默认支付方式
         */
        const val PAY_DEFAULT = 1

        /**
         * 支付宝支付
         */
        const val PAY_ALIPAY = 1

        /**
         * 微信支付
         */
        const val PAY_WXPAY = 2

        /**
         * 余额支付
         */
        const val PAY_BALANCE = 3

    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs work at
     * once when already on the main thread.
     */
    protected val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * 网络加载框进度条
     */
    private var mCustomWaitDialog: CustomWaitDialog? = null

    /**
     * 绑定界面的类名
     */
    private var mTag: String? = null

    /**
     * 设置绑定界面的类名
     */
    fun setTag(mTag: String?) {
        this.mTag = mTag
    }

    /**
     * 显示网络加载动画
     *
     * @param canceledOnTouchOutside 点击弹窗外部是否可以取消
     */
    private fun showHttpDialog(canceledOnTouchOutside: Boolean = true) {
        //检查mTag
        if (!StringUtils.isEmpty(mTag) && !mTag.equals(ActivityStackManager.getTopActivity()?.javaClass?.name) && ActivityStackManager.getTopActivity() != null && ActivityStackManager.getTopActivity()?.isFinishing == true) {
            //绑定的界面已经销毁 return
            return
        }

        //检查topActivity
        if (ActivityStackManager.getTopActivity()?.isDestroyed == true) {
            //activity已经销毁 也不再显示dialog
            return
        }

        //如果mCustomWaitDialog未销毁 绑定的activity未销毁 就把之前的dialog提取出来
        if (mCustomWaitDialog == null || mCustomWaitDialog?.isDestroy() == true) {
            // The dialog is tied to whichever activity is on top the first time. It is reused
            // until isDestroy() reports true. The checks above skip showing it when the top
            // activity is destroyed, or when it is finishing while mTag names another class.
            mCustomWaitDialog = CustomWaitDialog(ActivityStackManager.getTopActivity())
        }

        // This is set again on every call, so a reused dialog takes the latest caller's setting.
        mCustomWaitDialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)

        //显示加载框
        mCustomWaitDialog?.show()
    }

    /**
     * 取消支付
     */
    override fun cancel() {
        // Cancelled requests may never reach transformDate to hide the dialog, so it is dismissed
        // here as well.
        coroutineScope.cancel()
        dismissHttpDialog()
    }

    /**
     * 关闭网络加载框进度条
     */
    fun dismissHttpDialog() {
        mCustomWaitDialog?.dismiss()
    }

    /**
     * 请求开始预处理
     * @param json 请求参数
     * @param isShowProgress 是否需要展示网络请求等待提示框
     * @param isCanShowProcess         是否可以编辑网络加载框的状态
     */
    fun requestStartDateTransform(json: String?, isShowProgress: Boolean = true, isCanShowProcess: Boolean = true): RequestBody {
        //显示加载框
        if (isShowProgress) {
            showHttpDialog(isCanShowProcess)
        }
        // Wraps the JSON string as an application/json body with UTF-8 encoding.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
    }

    /**
     * 请求开始预处理
     * @param hashMap 请求参数
     * @param isShowProgress 是否需要展示网络请求等待提示框
     * @param isCanShowProcess         是否可以编辑网络加载框的状态
     */
    fun requestStartDateTransform(hashMap: HashMap<String, String>, isShowProgress: Boolean = true, isCanShowProcess: Boolean = true): HashMap<String, String> {
        //显示加载框
        if (isShowProgress) {
            showHttpDialog(isCanShowProcess)
        }
        // The map is returned unchanged. Showing the dialog is this overload's only effect.
        return hashMap
    }


    /**
     * 请求开始预处理
     * @param isShowProgress 是否需要展示网络请求等待提示框
     * @param isCanShowProcess         是否可以编辑网络加载框的状态
     */
    fun requestStartDateTransform(isShowProgress: Boolean = true, isCanShowProcess: Boolean = true, content: String?): String? {
        //显示加载框
        if (isShowProgress) {
            showHttpDialog(isCanShowProcess)
        }
        // content comes after two defaulted flags, so a caller that keeps the defaults must pass
        // content by name.
        return content
    }

    /**
     * 请求结束数据转换
     * @receiver 请求结果
     * @param isHideProgress 是否隐藏进度条
     * @param isNeedFailHint 是否需要失败提示
     * @param isVerifyToken 是否需要token失效跳转操作
     * @param isNeedFailForceBack 是否需要失败强制回调
     * @return 回调结构
     */
    fun <T, R> T.transformDate(isHideProgress: Boolean = true, isNeedFailHint: Boolean = true, isVerifyToken: Boolean = true, isNeedFailForceBack: Boolean = false, block: (T) -> R): R? {
        //1、隐藏加载框
        if (isHideProgress) {
            // Hiding comes first, so the dialog closes on every outcome, including null results.
            dismissHttpDialog()
        }

        //2、进行数据判断
        if (this is BaseResultData<*>) {
            if (this.code == Constant.HTTP_SUCCESS) {
                // The block's value is the method's result only in this branch, unless
                // isNeedFailForceBack is set.
                return block(this)
            } else if (this.code == Constant.HTTP_TOKEN_INVALID) {
                //需要重新登录
                if (ActivityStackManager.getTopActivity() != null && !ActivityStackManager.getTopActivity()!!.javaClass.name.contains("com.brilano.login.activity") && isVerifyToken) {
                    // Login is pushed only when a top activity exists, its class is outside the
                    // login package, and isVerifyToken is true.
                    KRouter.pushUnionLogin()
                }
                if (isNeedFailForceBack) {
                    // With isNeedFailForceBack set, the block gets the failed result, so it must
                    // check the code itself.
                    return block(this)
                }
            } else {
                if (isNeedFailHint && !StringUtils.isEmpty(this.message)) {
                    // Only a non-empty server message is shown. An empty one fails silently.
                    ToastUtils.toast(this.message)
                }
                if (isNeedFailForceBack) {
                    return block(this)
                }
            }
        } else if (this == null) {
            if (isNeedFailHint) {
                // A null result only toasts the generic failure text. The block is never called,
                // even with isNeedFailForceBack.
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(com.brilano.base.R.string.app_http_fail))
            }
        }
        // Null means the block did not run. For example, a token-invalid code with
        // isNeedFailForceBack false returns null, after the optional login jump.
        return null
    }

}
