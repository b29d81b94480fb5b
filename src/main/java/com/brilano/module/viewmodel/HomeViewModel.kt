/*
 * Fetches the home page header data, a paged recommendation list and a paged shop list for the
 * home screen, and hands each result to a caller's callback. Each public method builds a string
 * parameter map, passes it through requestStartDateTransform together with a flag for the loading
 * dialog, and launches in viewModelScope. Inside that coroutine a private suspend fetcher runs the
 * repository call on Dispatchers.IO and dismisses the HTTP dialog. It then turns the response code
 * into either the payload or null. The three fetchers share the same error handling: generic toast
 * on exception, login redirect on token expiry, server message toast otherwise.
 */
package com.brilano.module.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.ShopOutEntity
import com.brilano.module.entity.HomeTitleDataEntity
import com.brilano.module.repository.HomeRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(private val repository: HomeRepository) : BaseViewModel() {

    /**
     * 获取首页数据
     */
    private suspend fun getHomeData(map: MutableMap<String, String>): HomeTitleDataEntity? {
        // runCatching plus getOrNull turns any exception thrown by the repository call into null,
        // so network and parsing failures both take the null branch below.
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching {
                repository.getHomeData(map)
            }
        }.getOrNull()
        // Runs before the result is inspected, so the loading dialog is closed on success and on
        // every failure path.
        dismissHttpDialog()
        if (result == null) {
            // The toast text comes from the current top activity; if there is none, null is passed
            // to the toast.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        // Only HTTP_SUCCESS yields data; every other code ends in null after its side effect.
        return result.run {
            if (code == Constant.HTTP_SUCCESS) {
                return@run data
            } else if (code == Constant.HTTP_TOKEN_INVALID) {//登录失效
                ActivityStackManager.getTopActivity()?.run {
                    // Skips the redirect when the top activity's class is in the login package, so
                    // the login flow is not pushed again on top of itself.
                    if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
            } else {
                // Codes other than success and token expiry show the server message only when it
                // is non-empty.
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.toast(message)
                }
            }
            return@run null
        }
    }

    /**
     * 获取推荐组件数据
     */
    private suspend fun getHomeRecommendList(map: MutableMap<String, String>): ShopOutEntity? {
        // Same call, dialog and response-code handling as getHomeData, for the recommendation
        // endpoint.
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching {
                repository.getHomeRecommendList(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            if (code == Constant.HTTP_SUCCESS) {
                return@run data
            } else if (code == Constant.HTTP_TOKEN_INVALID) {//登录失效
                ActivityStackManager.getTopActivity()?.run {
                    if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
            } else {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.toast(message)
                }
            }
            return@run null
        }

    }

    /**
     * 获取店铺数据
     */
    private suspend fun getSortShopList(map: MutableMap<String, String>): ShopOutEntity? {
        // Same call, dialog and response-code handling as getHomeData, for the sorted shop
        // endpoint.
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching {
                repository.getSortShopList(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            if (code == Constant.HTTP_SUCCESS) {
                return@run data
            } else if (code == Constant.HTTP_TOKEN_INVALID) {//登录失效
                ActivityStackManager.getTopActivity()?.run {
                    if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
            } else {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.toast(message)
                }
            }
            return@run null
        }

    }

    /**
     * 获取首页数据
     */
    fun homeData(isNeedLoadDialog: Boolean = false, block: (data: HomeTitleDataEntity?) -> Unit) {
        // No own parameters are set here; the empty map goes straight to requestStartDateTransform
        // together with isNeedLoadDialog.
        val map: HashMap<String, String> = HashMap()
        viewModelScope.launch {
            getHomeData(map = requestStartDateTransform(map, isNeedLoadDialog)).run {
                // The callback runs in viewModelScope after the IO work returns and receives null
                // on any failure, so callers must handle null.
                block(this)
            }
        }
    }

    /**
     * 获取推荐组件数据
     */
    fun homeRecommendList(page: Int, block: (data: ShopOutEntity?) -> Unit) {
        val map: HashMap<String, String> = HashMap()
        // Fixed page size of 12 with the page number sent as text, e.g. page 3 gives "page"="3".
        map["limit"] = "12"
        map["page"] = page.toString()
        viewModelScope.launch {
            getHomeRecommendList(map = requestStartDateTransform(map, false)).run {
                block(this)
            }
        }
    }

    /**
     * 获取店铺数据
     */
    fun sortShopList(page: Int, block: (data: ShopOutEntity?) -> Unit) {
        val map: HashMap<String, String> = HashMap()
        // Same paging parameters as homeRecommendList; the loading dialog flag is always false for
        // both lists.
        map["limit"] = "12"
        map["page"] = page.toString()
        viewModelScope.launch {
            getSortShopList(map = requestStartDateTransform(map, false)).run {
                block(this)
            }
        }
    }
}
