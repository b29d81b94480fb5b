/*
 * Gives view models a shared way to wrap request inputs and unwrap results, with a wait dialog
 * shown between the two steps. Each requestStartDateTransform overload can show the dialog and
 * then returns a payload: a JSON body, a file part, or the map or string it was given. When a
 * result comes back, transformDate hides the dialog. It returns the block's value on success,
 * sends a 401 to login when the top activity is not a login screen, and shows a toast for other
 * failures. Each model owns one dialog, which onCleared dismisses.
 */
package com.brilano.base

import androidx.lifecycle.ViewModel
import com.brilano.dialog.CustomWaitDialog
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class BaseViewModel : ViewModel() {
    private var mCustomWaitDialog: CustomWaitDialog? = null
    private var mTag: String? = null

    private fun showHttpDialog(isCanTouchOutSide: Boolean = true) {
        // A tagged model only shows over its own activity unless the top one is finishing
        if (!StringUtils.isEmpty(mTag)) {
            if (mTag != ActivityStackManager.getTopActivity()?.javaClass?.name) {
                if (ActivityStackManager.getTopActivity()?.isFinishing == true) {
                    return
                }
            }
        }
        // This check applies whether or not a tag is set, so a destroyed top activity never
        // receives the dialog.
        if (ActivityStackManager.getTopActivity()?.isDestroyed == true) {
            return
        }

        // A new dialog is made when none exists yet or the old one reports isDestroy, so later
        // calls reuse one live instance.
        if (mCustomWaitDialog == null || mCustomWaitDialog!!.isDestroy) {
            // The dialog is bound to whichever activity is on top at this moment, which is not
            // always the one that owns this model.
            mCustomWaitDialog = CustomWaitDialog(ActivityStackManager.getTopActivity())
        }
        mCustomWaitDialog?.setCanceledOnTouchOutside(isCanTouchOutSide)
        mCustomWaitDialog?.show()
    }

    fun dismissHttpDialog() {
        mCustomWaitDialog?.dismiss()
    }

    /**
     * Dismissing here keeps an open dialog from outliving the model.
     */
    override fun onCleared() {
        dismissHttpDialog()
        super.onCleared()
    }

    fun requestStartDateTransform(
        json: String?,
        isShowProgress: Boolean = true,
        isCanShowProcess: Boolean = true,
    ): RequestBody {
        if (isShowProgress) {
            showHttpDialog(isCanShowProcess)
        }
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            json
        )
    }

    fun setTag(tag: String?) {
        mTag = tag
    }

    /**
     * The block runs only on HTTP_SUCCESS, or on a failure code when isNeedFailForceBack is set;
     * every other path returns null. For example, code 500 with a message and default flags shows
     * that message as a toast and returns null.
     */
    fun <T, R> T.transformDate(
        isHideProgress: Boolean = true,
        isNeedFailHint: Boolean = true,
        isVerifyToken: Boolean = true,
        isNeedFailForceBack: Boolean = false,
        block: (T) -> R?
    ): R? {
        if (isHideProgress) {
            dismissHttpDialog()
        }
        if (this is BaseResultData<*>) {
            if (this.code == Constant.HTTP_SUCCESS) {
                return block(this)
            } else if (this.code == Constant.HTTP_TOKEN_INVALID) {
                // A null top activity gives null == false, which is false, so no login push
                // happens then either.
                if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                    if (isVerifyToken) {
                        KRouter.pushUnionLogin()
                    }
                }
                if (isNeedFailForceBack) {
                    return block(this)
                }
            } else {
                if (isNeedFailHint) {
                    if (!StringUtils.isEmpty(this.message)) {
                        ToastUtils.toast(this.message)
                    }
                }
                if (isNeedFailForceBack) {
                    return block(this)
                }
            }
        } else {
            // A non-null value that is not a BaseResultData returns null silently, and no hint is
            // shown.
            if (this == null && isNeedFailHint) {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(com.brilano.base.R.string.app_http_fail))
            }
        }
        return null
    }

    fun requestStartDateTransform(
        file: File,
        isShowProgress: Boolean = true,
        isCanShowProcess: Boolean = true,
    ): MultipartBody.Part {
        if (isShowProgress) {
            showHttpDialog(isCanShowProcess)
        }
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }

    fun requestStartDateTransform(
        hashMap: HashMap<String, String>,
        isShowProgress: Boolean = true,
        isCanShowProcess: Boolean = true,
    ): HashMap<String, String> {
        if (isShowProgress) {
            showHttpDialog(isCanShowProcess)
        }
        return hashMap
    }

    /**
     * Because content comes after the defaulted flags, callers that rely on the defaults must pass
     * it by name.
     */
    fun requestStartDateTransform(
        isShowProgress: Boolean = true,
        isCanShowProcess: Boolean = true,
        content: String?,
    ): String? {
        if (isShowProgress) {
            showHttpDialog(isCanShowProcess)
        }
        return content
    }
}
