/*
 * Shopping-cart operations for the UI: adding an item, deleting one, changing a quantity, listing
 * cart entries, pre-creating an order from selected entries and loading a page of recommendations.
 * Each public method builds its request parameters as a JSONObject or a string map and launches a
 * coroutine in viewModelScope. It passes those parameters through requestStartDateTransform and
 * hands the result to a private suspend helper. Every helper follows one pattern: call
 * ShopCarRepository on Dispatchers.IO inside runCatching, dismiss the HTTP dialog, then branch on
 * the response code. Callers learn the outcome only through the block callback, which every method
 * except recommendList invokes only on success.
 */
package com.brilano.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopCarEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.router.KRouter
import com.brilano.shop.entity.PreOrderRequestEntity
import com.brilano.shop.repository.ShopCarRepository
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

/**
 * Holds no state beyond the injected repository, and every request runs in viewModelScope, so its
 * work is tied to this ViewModel's lifecycle.
 */
class ShopCarViewModel(private val repository: ShopCarRepository) : BaseViewModel() {
    /**
     * 加入购物车
     */
    fun addShopCar(
        cartNum: Int,
        productId: String?,
        productAttrUnique: String?,
        block: (ShopAddCarEntity) -> Unit
    ) {

        // For cartNum 3 this builds {"cartNum":"3","productId":…,"productAttrUnique":…}; the count
        // goes out as a JSON string, not a number, and the nullable ids pass through
        // StringUtils.getNotNullParam first.
        val jsonObject = JSONObject()
        jsonObject.put("cartNum", cartNum.toString())
        jsonObject.put("productId", StringUtils.getNotNullParam(productId))
        jsonObject.put("productAttrUnique", StringUtils.getNotNullParam(productAttrUnique))
        viewModelScope.launch {
            // The JSON text becomes a RequestBody before the call; the callback runs only for
            // non-null data, so failures surface only through the helper's toast or login
            // redirect.
            val body = requestStartDateTransform(jsonObject.toString())
            getAddShopCar(body)?.let { block(it) }
        }
    }
    //获取加入购物车结果
    private suspend fun getAddShopCar(body: RequestBody): ShopAddCarEntity? {
        // Any exception from the repository call, such as a network or parse error, becomes null
        // via getOrNull and is then reported with the generic app_http_fail toast.
        val netBack = withContext(Dispatchers.IO) {
            runCatching {
                repository.getAddShopCar(body)
            }
        }.getOrNull()
        // Runs before the code check, so the loading dialog closes on every outcome, failures
        // included.
        dismissHttpDialog()
        if (netBack != null) {
            when (netBack.code) {
                Constant.HTTP_SUCCESS -> {
                    return netBack.data
                }

                // On an expired token, the unified login screen opens unless the foreground
                // activity's class name lies in the login activity package, which keeps a second
                // login screen from stacking on top. If no activity is on top, nothing opens, and
                // this branch falls through to the final return null.
                Constant.HTTP_TOKEN_INVALID -> {
                    //需要登录
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity::class.java.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }

                else -> {
                    // A server message is toasted only when it is non-empty, so a failing code
                    // with an empty message shows nothing.
                    if (!StringUtils.isEmpty(netBack.message)) {
                        ToastUtils.toast(netBack.message)
                    }
                    return null
                }
            }
        } else {
            // The string resource is read from the top activity; when there is none, null is
            // passed to the toast.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }


    /**
     * 删除购物车
     */
    fun jShopCar(shopCarId: String?, block: (Boolean) -> Unit) {
        // The request carries a one-element ids array holding a JSON number: shopCarId "15" gives
        // {"ids":[15]}.
        val ids = JSONArray()
        var id = 0
        if (shopCarId != null) {
            // A non-numeric shopCarId throws NumberFormatException here, before the coroutine
            // starts, so nothing is sent. A null shopCarId sends id 0.
            id = shopCarId.toInt()
        }
        ids.put(id)
        val jsonObject = JSONObject()
        jsonObject.put("ids", ids)
        viewModelScope.launch {
            val body = requestStartDateTransform(jsonObject.toString())
            // The block is only ever called with true, and only when the helper hands back a
            // response with HTTP_SUCCESS; a failed delete never reaches the caller.
            getJShopCar(body)?.let {
                if (it.code == Constant.HTTP_SUCCESS) {
                    block(true)
                }
            }
        }
    }

    //获取删除购物车结果
    private suspend fun getJShopCar(body: RequestBody): BaseResultData<String?>? {
        // Unlike the other helpers, it returns the whole BaseResultData on success instead of its
        // data, which lets the caller test the code.
        val netBack = withContext(Dispatchers.IO) {
            runCatching {
                repository.getJShopCar(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        if (netBack != null) {
            when (netBack.code) {
                Constant.HTTP_SUCCESS -> {
                    return netBack
                }

                Constant.HTTP_TOKEN_INVALID -> {
                    //需要登录
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity::class.java.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }

                else -> {
                    if (!StringUtils.isEmpty(netBack.message)) {
                        ToastUtils.toast(netBack.message)
                    }
                    return null
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }


    /**
     * 预创建订单
     */
    fun preOrder(
        data: List<PreOrderRequestEntity?>,
        block: (OrderNoResultEntity) -> Unit
    ) {

        // Each entry becomes one object in orderDetails, and empty fields are left out rather than
        // sent blank. A null entry still contributes an empty object {}, and an empty list sends
        // "orderDetails":[].
        val orderDetails = JSONArray()
        data.forEach {
            val orderDetail = JSONObject()
            if (!StringUtils.isEmpty(it?.attrValueId)) {
                orderDetail.put("attrValueId", StringUtils.getNotNullParam(it?.attrValueId))
            }
            if (!StringUtils.isEmpty(it?.orderNo)) {
                orderDetail.put("orderNo", StringUtils.getNotNullParam(it?.orderNo))
            }
            if (!StringUtils.isEmpty(it?.productId)) {
                orderDetail.put("productId", StringUtils.getNotNullParam(it?.productId))
            }
            // productNum is sent only when positive, and as a string: productId "8", productNum 2
            // and other fields empty yield {"productId":"8","productNum":"2"}, while productNum 0
            // or null drops the key.
            val productNum = it?.productNum ?: 0
            if (productNum > 0) {
                orderDetail.put("productNum", productNum.toString())
            }
            if (!StringUtils.isEmpty(it?.shoppingCartId)) {
                orderDetail.put(
                    "shoppingCartId",
                    StringUtils.getNotNullParam(it?.shoppingCartId)
                )
            }
            orderDetails.put(orderDetail)
        }

        val jsonObject = JSONObject()
        jsonObject.put("orderDetails", orderDetails)
        // preOrderType is fixed to shoppingCart for every call made through this method.
        jsonObject.put("preOrderType", "shoppingCart")
        viewModelScope.launch {
            val body = requestStartDateTransform(jsonObject.toString())
            getPreOrder(body)?.let { block(it) }
        }
    }

    //获取预创建订单
    private suspend fun getPreOrder(body: RequestBody): OrderNoResultEntity? {
        val netBack = withContext(Dispatchers.IO) {
            runCatching {
                repository.getPreOrder(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        if (netBack != null) {
            when (netBack.code) {
                Constant.HTTP_SUCCESS -> {
                    return netBack.data
                }

                Constant.HTTP_TOKEN_INVALID -> {
                    //需要登录
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity::class.java.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }

                else -> {
                    if (!StringUtils.isEmpty(netBack.message)) {
                        ToastUtils.toast(netBack.message)
                    }
                    return null
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }


    /**
     * 获取推荐列表
     */
    fun recommendList(page: Int = 0, block: (ShopOutEntity?) -> Unit) {
        // Both values are strings; limit is fixed at 60 and page defaults to 0 when the caller
        // omits it.
        val paramMap = HashMap<String, String>()
        paramMap["limit"] = "60"
        paramMap["page"] = page.toString()
        viewModelScope.launch {
            val body = requestStartDateTransform(paramMap)
            // Unlike the other entry points, the callback runs even when the helper returns null,
            // so the UI receives null on any failure and must handle it.
            val res = getRecommendList(body)
            block(res)
        }
    }

    private suspend fun getRecommendList(map: Map<String, String>): ShopOutEntity? {
        val netBack = withContext(Dispatchers.IO) {
            runCatching {
                repository.getRecommendList(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        if (netBack != null) {
            when (netBack.code) {
                Constant.HTTP_SUCCESS -> {
                    return netBack.data
                }

                Constant.HTTP_TOKEN_INVALID -> {
                    //需要登录
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity::class.java.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }

                else -> {
                    if (!StringUtils.isEmpty(netBack.message)) {
                        ToastUtils.toast(netBack.message)
                    }
                    return null
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }


    /**
     * 获取购物车列表
     */
    fun shopCarList(block: (List<ShopCarEntity>) -> Unit) {
        // The cart is always requested as page "0" with limit "60", and this method takes no
        // parameter for other pages.
        val paramMap = HashMap<String, String>()
        paramMap["limit"] = "60"
        paramMap["page"] = "0"
        viewModelScope.launch {
            val body = requestStartDateTransform(paramMap)
            getShopCarList(body)?.let { block(it) }

        }
    }

    /**
     * Returns only the list inside the response data; a success whose data is null yields null, so
     * shopCarList's callback does not run.
     */
    private suspend fun getShopCarList(map: Map<String, String>): List<ShopCarEntity>? {
        val netBack = withContext(Dispatchers.IO) {
            runCatching {
                repository.getShopCarList(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        if (netBack != null) {
            when (netBack.code) {
                Constant.HTTP_SUCCESS -> {
                    return netBack.data?.list
                }

                Constant.HTTP_TOKEN_INVALID -> {
                    //需要登录
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity::class.java.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }

                else -> {
                    // This branch has no explicit return of its own and reaches the final return
                    // null after the toast.
                    if (!StringUtils.isEmpty(netBack.message)) {
                        ToastUtils.toast(netBack.message)
                    }

                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }

    /**
     * 更新购物车的数量
     */
    fun updateShopCarSum(id: String?, number: Int, block: (String?) -> Unit) {

        // id passes through StringUtils.getNotNullParam and number is sent as its decimal string:
        // id "4" with number 3 gives the map {id="4", number="3"}.
        val paramMap = HashMap<String, String>()
        paramMap["id"] = StringUtils.getNotNullParam(id)
        paramMap["number"] = number.toString()
        viewModelScope.launch {
            val body = requestStartDateTransform(paramMap)
            // The callback receives the string data from the response and runs only when it is
            // non-null.
            getUpdateShopCarSum(body)?.let { block(it) }
        }
    }

    private suspend fun getUpdateShopCarSum(map: Map<String, String>): String? {
        val netBack = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUpdateShopCarSum(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        if (netBack != null) {
            when (netBack.code) {
                // On success the server's string result is returned as is; a success with null
                // data likewise leads to no callback.
                Constant.HTTP_SUCCESS -> {
                    return netBack.data
                }

                Constant.HTTP_TOKEN_INVALID -> {
                    //需要登录
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity::class.java.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }

                else -> {
                    if (!StringUtils.isEmpty(netBack.message)) {
                        ToastUtils.toast(netBack.message)
                    }
                    return null
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }

    private suspend fun getUpdateShopCarSum(body: RequestBody): String? {
        val netBack = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUpdateShopCarSum(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        if (netBack != null) {
            when (netBack.code) {
                Constant.HTTP_SUCCESS -> {
                    return netBack.data
                }

                Constant.HTTP_TOKEN_INVALID -> {
                    //需要登录
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity::class.java.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }

                else -> {
                    if (!StringUtils.isEmpty(netBack.message)) {
                        ToastUtils.toast(netBack.message)
                    }
                    return null
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }


}
