/*
 * Runs the profile screen's network calls (recommended list, account cancellation and logout) and
 * turns each server reply into a value for a callback. Each public method builds a string
 * parameter map and passes it through requestStartDateTransform inside viewModelScope. It then
 * hands the map to a private suspend helper that calls the repository on the IO dispatcher. The
 * helper maps the reply code: success yields data or true, an expired-login code opens the unified
 * login, and other codes or thrown exceptions show a toast and yield null. Cancellation and logout
 * call clearUserDate before invoking their callbacks.
 */
package com.brilano.mine.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.ShopOutEntity
import com.brilano.mine.repository.MineRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; every request goes through the injected repository, and results reach
 * the caller only through the block callbacks.
 */
class MineViewModel(private val repository: MineRepository) : BaseViewModel() {

    /**
     * 推荐列表
     */
    private suspend fun getRecommendList(map: Map<String, String>): ShopOutEntity? =
        withContext(Dispatchers.IO) {
            // runCatching turns any exception from the repository call into a failed Result, so
            // network errors reach the toast branch below instead of crashing the coroutine.
            runCatching {
                repository.getRecommendList(map)
            }
        }.run {
            // Called before any outcome is checked, so it runs on success, error codes and
            // exceptions alike.
            dismissHttpDialog()
            getOrNull()?.run {
                // This return leaves getRecommendList itself, so the trailing return null only
                // runs after the failure toast.
                return when (code) {
                    //请求成功
                    Constant.HTTP_SUCCESS -> {
                        data
                    }
                    //登陆过期
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity: FragmentActivity? = ActivityStackManager.getTopActivity()
                        topActivity?.run {
                            // Skips navigation when the top screen's class is already in the login
                            // package, so a login screen is not opened over itself; with no top
                            // activity nothing happens.
                            if (!javaClass.name.startsWith("com.brilano.login.activity")) {
                                KRouter.pushUnionLogin()
                            }
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils.toast(message)
                        }
                        null
                    }
                }
            } ?: run {
                // Reached when the call threw or returned null; the generic failure string is
                // looked up through the top activity, so it is null when no activity exists.
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
            }
            return null
        }

    /**
     * 推荐列表
     */
    fun recommendList(
        isShowProgress: Boolean = false, page: Int = 0, limit: Int = 60,
        block: (entity: ShopOutEntity?) -> Unit,
    ) {
        // With the defaults, the map becomes limit "60" and page "0" before the transform.
        val map = hashMapOf<String, String>()
        map["limit"] = limit.toString()
        map["page"] = page.toString()
        viewModelScope.launch {
            val hashMap = requestStartDateTransform(map, isShowProgress)
            // block runs on every outcome and receives null for failures, expired logins and error
            // codes.
            block(getRecommendList(hashMap))
        }
    }

    /**
     * 注销账号
     */
    private suspend fun getCancelAccount(map: Map<String, String>): Boolean? =
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getCancelAccount(map)
            }
        }.run {
            dismissHttpDialog()
            // Uses the same code handling as getRecommendList, but success yields true rather than
            // payload data.
            getOrNull()?.run {
                return when (code) {
                    //请求成功
                    Constant.HTTP_SUCCESS -> {
                        true
                    }
                    //登陆过期
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity: FragmentActivity? = ActivityStackManager.getTopActivity()
                        topActivity?.run {
                            if (!javaClass.name.startsWith("com.brilano.login.activity")) {
                                KRouter.pushUnionLogin()
                            }
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils.toast(message)
                        }
                        null
                    }
                }
            } ?: run {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
            }
            return null
        }

    /**
     * 注销账号
     */
    fun cancelAccount(block: (success: Boolean) -> Unit) {
        val map = hashMapOf<String, String>()
        viewModelScope.launch {
            val hashMap = requestStartDateTransform(map)
            // Only a true result continues; on any failure user data is kept and block is never
            // called, so the caller gets no callback for a failure.
            getCancelAccount(hashMap)?.apply {
                // clearUserDate runs before block, so the callback runs after the stored user data
                // has been cleared.
                UserProvider.instance?.clearUserDate()
                block(this)
            }
        }
    }

    /**
     * 退出登陆
     */
    private suspend fun getLoginOut(map: Map<String, String>): Boolean? =
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getLoginOut(map)
            }
        }.run {
            dismissHttpDialog()
            getOrNull()?.run {
                return when (code) {
                    //请求成功
                    Constant.HTTP_SUCCESS -> {
                        true
                    }
                    //登陆过期
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity: FragmentActivity? = ActivityStackManager.getTopActivity()
                        topActivity?.run {
                            if (!javaClass.name.startsWith("com.brilano.login.activity")) {
                                KRouter.pushUnionLogin()
                            }
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils.toast(message)
                        }
                        null
                    }
                }
            } ?: run {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
            }
            return null
        }

    /**
     * 退出登陆
     */
    fun loginOut(block: (success: Boolean) -> Unit) {
        val map = hashMapOf<String, String>()
        viewModelScope.launch {
            val hashMap = requestStartDateTransform(map)
            // Same rule as cancelAccount: block only runs with true, after clearUserDate, and is
            // never called on failure.
            getLoginOut(hashMap)?.apply {
                UserProvider.instance?.clearUserDate()
                block(this)
            }
        }
    }
}
