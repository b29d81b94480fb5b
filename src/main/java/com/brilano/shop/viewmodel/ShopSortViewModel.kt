/*
 * Loads a product page and the category list from ShopSortRepository, runs each request on the IO
 * dispatcher and returns the parsed entity to a caller-supplied callback. Each public method
 * builds a parameter map, passes it through requestStartDateTransform, then awaits a private
 * loader inside viewModelScope. The loaders share one result policy: success yields the entity,
 * token invalid routes to login, other codes toast the server message, and a thrown request toasts
 * a generic failure. dismissHttpDialog runs after every request, whatever the outcome.
 */
package com.brilano.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.router.KRouter
import com.brilano.shop.entity.ShopSortEntity
import com.brilano.shop.entity.ShopSortShopEntity
import com.brilano.shop.repository.ShopSortRepository
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopSortViewModel(private val repository: ShopSortRepository) : BaseViewModel() {

    /**
     * 商品列表
     * http状态是200的时候，用对象接收
     * http状态是401的时候，跳转登录
     */
    private suspend fun getShopList(map: Map<String, String>): ShopSortShopEntity? {
        var shopSortShopEntity: ShopSortShopEntity? = null
        // runCatching turns any exception from the repository into a failed Result, so getOrNull
        // yields null and the generic failure toast below fires instead of the coroutine crashing.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getShopList(map)
            }
        }
        val response: Any? = result.getOrNull()
        // Called before the response is inspected, so the progress dialog closes on success, error
        // codes and thrown requests alike.
        dismissHttpDialog()
        when (response) {
            is BaseResultData<*> -> {
                when (response.code) {
                    Constant.HTTP_SUCCESS -> {
                        // Only this branch assigns the result; every other path returns null to
                        // the caller.
                        shopSortShopEntity = response.data as ShopSortShopEntity?
                    }

                    Constant.HTTP_TOKEN_INVALID -> {
                        // Login is pushed only when a top activity exists and its class is outside
                        // the com.brilano.login.activity package, so an open login screen does not
                        // get another pushed over it.
                        if (null != ActivityStackManager.getTopActivity() && !ActivityStackManager.getTopActivity()!!.javaClass.name.startsWith(
                                "com.brilano.login.activity"
                            )
                        ) {
                            KRouter.pushUnionLogin()
                        }
                    }

                    else -> if (!StringUtils.isEmpty(response.message)) ToastUtils.toast(
                        response.message
                    )
                }
            }

            else -> if (response == null) {
                // A non-null response that is not BaseResultData matches neither branch, so it
                // returns null with no toast.
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }
        return shopSortShopEntity
    }

    /**
     * 分类列表
     * http状态是200的时候，用对象接收
     * http状态是401的时候，跳转登录
     */
    private suspend fun getSortList(map: Map<String, String>): ShopSortEntity? {
        var shopSortEntity: ShopSortEntity? = null
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getSortList(map)
            }
        }
        // Same result policy as getShopList, applied to the category response.
        val response: Any? = result.getOrNull()
        dismissHttpDialog()
        when (response) {
            is BaseResultData<*> -> {
                when (response.code) {
                    Constant.HTTP_SUCCESS -> {
                        shopSortEntity = response.data as ShopSortEntity?
                    }

                    Constant.HTTP_TOKEN_INVALID -> {
                        if (null != ActivityStackManager.getTopActivity() && !ActivityStackManager.getTopActivity()!!.javaClass.name.startsWith(
                                "com.brilano.login.activity"
                            )
                        ) {
                            KRouter.pushUnionLogin()
                        }
                    }

                    else -> if (!StringUtils.isEmpty(response.message)) ToastUtils.toast(
                        response.message
                    )
                }
            }

            else -> if (response == null) {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }
        return shopSortEntity
    }

    /**
     * 商品列表
     */
    fun shopList(page: Int, cid: String?, isShowProgress: Boolean, block: (r: ShopSortShopEntity?) -> Unit) {
        val map = hashMapOf<String, String>()
        map["cid"] = StringUtils.getNotNullParam(cid)
        // Page size is fixed at 12 items per request.
        map["limit"] = "12"
        map["page"] = page.toString()
        map["cid"] = StringUtils.getNotNullParam(cid)
        map["type"] = "111"
        // viewModelScope runs on the main dispatcher, so block is invoked on the main thread; if
        // the ViewModel is cleared first, the coroutine is cancelled and block never runs.
        viewModelScope.launch {
            val data = getShopList(
                requestStartDateTransform(
                    map,
                    isShowProgress
                )
            )
            block.invoke(data)
        }
    }

    /**
     * 分类列表
     */
    fun sortList(block: (r: ShopSortEntity?) -> Unit) {
        // Starts empty, so the request carries only what requestStartDateTransform adds.
        val map = hashMapOf<String, String>()
        viewModelScope.launch {
            val data = getSortList(requestStartDateTransform(map))
            block.invoke(data)
        }
    }

}
