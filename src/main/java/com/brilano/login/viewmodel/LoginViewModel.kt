/*
 * Runs the phone login, email registration, password reset, SMS code and third-party login
 * requests and reports their results to the caller. Each public method builds a JSONObject or map
 * and passes it through requestStartDateTransform. It then launches on viewModelScope and awaits a
 * private suspend helper. The helper runs the repository call on Dispatchers.IO, calls
 * dismissHttpDialog and maps the response code. The callback runs only when the helper returns a
 * non-null entity or true, so callers never receive null or false through it.
 */
package com.brilano.login.viewmodel

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.entity.UserInfoEntity
import com.brilano.login.entity.UserInfoSkinEntity
import com.brilano.login.repository.LoginRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * All five private helpers share the same handling: success yields data, a token-invalid code may
 * open union login, any other code toasts the server message, and a thrown request toasts a
 * generic failure.
 */
class LoginViewModel(private val repository: LoginRepository) : BaseViewModel() {

    /**
     * Returns resultData.data directly, whereas the register and third-party helpers read
     * data?.userinfo; every branch except HTTP_SUCCESS returns null.
     */
    private suspend fun getPhoneLogin(requestBody: RequestBody): UserInfoEntity? {
        var data: UserInfoEntity? = null
        // runCatching sits inside withContext, so an exception from the repository call becomes a
        // null result instead of leaving the helper.
        val resultData = withContext(Dispatchers.IO) { kotlin.runCatching {
            repository.getPhoneLogin(requestBody) }.getOrNull()
        }
        // Runs after the IO call returns, whether it succeeded or failed, and before any
        // branching, so the dialog closes even when null is returned.
        dismissHttpDialog()
        if (resultData != null) {
            when (resultData.code) {
                Constant.HTTP_SUCCESS -> data = resultData.data
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.let { activity ->
                        if (!activity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> if (!StringUtils.isEmpty(resultData.message)) {
                    ToastUtils.toast(resultData.message)
                }
            }
        } else {
            // The null path covers every exception from the request; the text is the app_http_fail
            // string read from whichever activity is on top.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return data
    }

    private suspend fun getRegisterUser(requestBody: RequestBody): UserInfoEntity? {
        var data: UserInfoEntity? = null
        val resultData = withContext(Dispatchers.IO) { kotlin.runCatching {
            repository.getRegisterUser(requestBody) }.getOrNull()
        }
        dismissHttpDialog()
        if (resultData != null) {
            when (resultData.code) {
                // The user entity is nested one level down here, so a success response without
                // data still returns null.
                Constant.HTTP_SUCCESS -> data = resultData.data?.userinfo
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.let { activity ->
                        if (!activity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> if (!StringUtils.isEmpty(resultData.message)) {
                    ToastUtils.toast(resultData.message)
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return data
    }

    private suspend fun getResetPassword(requestBody: RequestBody): Boolean? {
        var data: Boolean? = null
        val resultData = withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getResetPassword(requestBody) }.getOrNull()
        }
        dismissHttpDialog()
        if (resultData != null) {
            when (resultData.code) {
                // Any body returned on success is ignored; only the code decides the result.
                Constant.HTTP_SUCCESS -> data = true
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.let { activity ->
                        if (!activity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> if (!StringUtils.isEmpty(resultData.message)) {
                    ToastUtils.toast(resultData.message)
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return data
    }

    /**
     * Takes a string map rather than a RequestBody, so requestStartDateTransform is called with a
     * map in sendSmsCode.
     */
    private suspend fun getSendSmsCode(params: Map<String, String>): Boolean? {
        var data: Boolean? = null
        val resultData = withContext(Dispatchers.IO) { kotlin.runCatching {
            repository.getSendSmsCode(params) }.getOrNull()
        }
        dismissHttpDialog()
        if (resultData != null) {
            when (resultData.code) {
                Constant.HTTP_SUCCESS -> data = true
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.let { activity ->
                        if (!activity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> if (!StringUtils.isEmpty(resultData.message)) {
                    ToastUtils.toast(resultData.message)
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return data
    }

    private suspend fun getThirdLogin(requestBody: RequestBody): UserInfoEntity? {
        var data: UserInfoEntity? = null
        val resultData = withContext(Dispatchers.IO) { kotlin.runCatching {
            repository.getThirdLogin(requestBody) }.getOrNull()
        }
        dismissHttpDialog()
        if (resultData != null) {
            when (resultData.code) {
                Constant.HTTP_SUCCESS -> data = resultData.data?.userinfo
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.let { activity ->
                        if (!activity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> if (!StringUtils.isEmpty(resultData.message)) {
                    ToastUtils.toast(resultData.message)
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return data
    }

    /**
     * 手机登录
     * @param captcha String
     * @param phone String
     * @param oaid String?
     * @param block Function1<[@kotlin.ParameterName] UserInfoEntity?, Unit>
     */
    fun phoneLogin(captcha: String, phone: String, oaid: String?, block: (data: UserInfoEntity?) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("captcha", captcha)
        jsonObject.put("channel", Constant.channelCode)
        jsonObject.put("phone", phone)
        // oaid and Build.MODEL may be null, so both pass through getNotNullParam before going into
        // the JSON.
        jsonObject.put("oaid", StringUtils.getNotNullParam(oaid))
        jsonObject.put("deviceModel", StringUtils.getNotNullParam(Build.MODEL))
        viewModelScope.launch {
            // Only onSuccess is handled, so a failure thrown while building the body is dropped
            // without a toast or callback.
            kotlin.runCatching {
                val requestBody = requestStartDateTransform(jsonObject.toString())
                getPhoneLogin(requestBody)
            }.onSuccess {
                it?.let { entity ->
                    UserProvider.instance?.saveUserInfo(entity)
                    block(entity)
                }
            }
        }
    }

    /**
     * 新用户邮箱续联
     * @param email String
     * @param password String
     * @param block Function1<[@kotlin.ParameterName] UserInfoEntity?, Unit>
     */
    fun registerUser(email: String, password: String, block: (data: UserInfoEntity?) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("password", password)
        // The same value fills both password fields, so no confirmation mismatch is ever sent to
        // the server.
        jsonObject.put("confirm_password", password)
        jsonObject.put("email", email)
        viewModelScope.launch {
            kotlin.runCatching {
                val requestBody = requestStartDateTransform(jsonObject.toString())
                getRegisterUser(requestBody)
            }.onSuccess {
                it?.let { entity ->
                    UserProvider.instance?.thirdLogin = 0
                    UserProvider.instance?.saveUserInfo(entity)
                    block(entity)
                }
            }
        }
    }

    /**
     * 重置密码
     * @param email String?
     * @param password String
     * @param smsCode String
     * @param block Function1<[@kotlin.ParameterName] Boolean?, Unit>
     */
    fun resetPassword(email: String?, password: String, smsCode: String, block: (data: Boolean?) -> Unit) {
        val jsonObject = JSONObject()
        // email is nullable and put unwrapped; with org.json, put with a null value removes the
        // key, so a null email leaves the field out of the body.
        jsonObject.put("email", email)
        jsonObject.put("newpassword", password)
        jsonObject.put("newconfirm", password)
        jsonObject.put("captcha", smsCode)
        viewModelScope.launch {
            kotlin.runCatching {
                val requestBody = requestStartDateTransform(jsonObject.toString())
                getResetPassword(requestBody)
            }.onSuccess {
                // The block gets only true; on any failure it is never called, so callers cannot
                // wait for a false result.
                if (it == true) {
                    block(true)
                }
            }
        }
    }

    /**
     * 发送验证码
     * @param phone String
     * @param block Function1<[@kotlin.ParameterName] Boolean?, Unit>
     */
    fun sendSmsCode(phone: String, block: (data: Boolean?) -> Unit) {
        val params = HashMap<String, String>()
        // The phone number is the only parameter sent for an SMS code.
        params["phone"] = phone
        viewModelScope.launch {
            kotlin.runCatching {
                getSendSmsCode(requestStartDateTransform(params))
            }.onSuccess {
                if (it == true) {
                    block(true)
                }
            }
        }
    }

    /**
     * 第三方登录
     * @param platform String?
     * @param accessToken String?
     * @param openId String?
     * @param block Function1<[@kotlin.ParameterName] UserInfoEntity?, Unit>
     */
    fun thirdLogin(platform: String?, accessToken: String?, openId: String?, block: (data: UserInfoEntity?) -> Unit) {
        val jsonObject = JSONObject()
        // Each nullable value is passed through getNotNullParam, and the openId argument is sent
        // under the client_id key.
        jsonObject.put("platform", StringUtils.getNotNullParam(platform))
        jsonObject.put("access_token", StringUtils.getNotNullParam(accessToken))
        jsonObject.put("client_id", StringUtils.getNotNullParam(openId))
        viewModelScope.launch {
            kotlin.runCatching {
                val requestBody = requestStartDateTransform(jsonObject.toString())
                getThirdLogin(requestBody)
            }.onSuccess {
                // A token-invalid or failed response yields null here, so nothing is saved and the
                // block is not called.
                it?.let { entity ->
                    UserProvider.instance?.saveUserInfo(entity)
                    block(entity)
                }
            }
        }
    }
}
