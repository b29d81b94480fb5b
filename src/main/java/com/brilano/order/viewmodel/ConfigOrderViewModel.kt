/*
 * Drives an order-confirmation screen. Public entry points turn caller arguments into JSON or
 * string maps, pass them through the inherited requestStartDateTransform, and launch coroutines in
 * viewModelScope that call one of seven private suspend helpers. Each helper runs its repository
 * call on Dispatchers.IO, closes the HTTP dialog, and maps the response code to a value, a login
 * redirect or a toast, returning null for anything but success. Results reach callers only through
 * the block lambdas, which run back on the scope's dispatcher after the IO work ends.
 * configOrderDetail is the only entry point that chains two requests, loading the order first and
 * an address second.
 */
package com.brilano.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOrderDeliveryEntity
import com.brilano.order.entity.ConfigOrderOutEntity
import com.brilano.order.entity.ConfigOrderPriceEntity
import com.brilano.order.repository.ConfigOrderRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ConfigOrderViewModel (private val repository: ConfigOrderRepository) : BaseViewModel() {
    /**
     * Fetches one address by id. runCatching turns any exception thrown by the repository call,
     * such as a network failure, into a null result. The null branch below is therefore the
     * failure path and shows the generic app_http_fail text. dismissHttpDialog runs before the
     * branch on every path, so the dialog closes whether the call succeeded or not.
     */
    private suspend fun getAddressDetail(id:String): ShopAddressEntity? {
        var data: ShopAddressEntity? = null
        val result = withContext(Dispatchers.IO) { runCatching { repository.getAddressDetail(id) } }
        result.getOrNull().also {
            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS ->
                            data = it.data as ShopAddressEntity?
                        Constant.HTTP_TOKEN_INVALID ->
                            ActivityStackManager.getTopActivity()?.let {
                                // Inside this let, it is the top activity, not the response. The
                                // unified login screen is pushed only when that activity's class
                                // name lies outside the login package, so a token error raised
                                // while a login page is already on top does not open another one.
                                if (!it::class.java.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                            }
                        else ->
                            if (!StringUtils.isEmpty(it.message)) ToastUtils.toast(it.message)
                    }
                }
                // Also reached when getTopActivity returns null; the toast text is then null as
                // well.
                null -> ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }
        // Stays null for token errors, other codes and exceptions, so callers cannot tell those
        // apart from a success whose data is null.
        return data
    }


    /**
     * Submits the final order and returns the order-number entity. It uses the same dialog, code
     * and toast handling as getAddressDetail.
     */
    private suspend fun getCreateOrder(body: RequestBody): OrderNoResultEntity? {
        var data: OrderNoResultEntity? = null
        val result = withContext(Dispatchers.IO) { runCatching { repository.getCreateOrder(body) } }
        result.getOrNull().also {
            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS ->
                            data = it.data as OrderNoResultEntity?
                        Constant.HTTP_TOKEN_INVALID ->
                            ActivityStackManager.getTopActivity()?.let {
                                if (!it::class.java.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                            }
                        else ->
                            if (!StringUtils.isEmpty(it.message)) ToastUtils.toast(it.message)
                    }
                }
                null -> ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }
        return data
    }


    /**
     * Looks up the default address from a transformed map and returns null on any failure.
     */
    private suspend fun getDefaultAddress(map: Map<String, String>): ShopAddressEntity? {
        var data: ShopAddressEntity? = null
        val result = withContext(Dispatchers.IO) { runCatching { repository.getDefaultAddress(map) } }
        result.getOrNull().also {
            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS ->
                            data = it.data as ShopAddressEntity?
                        Constant.HTTP_TOKEN_INVALID ->
                            ActivityStackManager.getTopActivity()?.let {
                                if (!it::class.java.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                            }
                        else ->
                            if (!StringUtils.isEmpty(it.message)) ToastUtils.toast(it.message)
                    }
                }
                null -> ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }
        return data
    }



    /**
     * Loads the order details from a body built by loadOrder or configOrderDetail.
     */
    private suspend fun getLoadOrder(body: RequestBody): ConfigOrderOutEntity? {
        var data: ConfigOrderOutEntity? = null
        val result = withContext(Dispatchers.IO) { runCatching { repository.getLoadOrder(body) } }
        result.getOrNull().also {
            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS ->
                            data = it.data as ConfigOrderOutEntity?
                        Constant.HTTP_TOKEN_INVALID ->
                            ActivityStackManager.getTopActivity()?.let {
                                if (!it::class.java.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                            }
                        else ->
                            if (!StringUtils.isEmpty(it.message)) ToastUtils.toast(it.message)
                    }
                }
                null -> ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }
        return data
    }


    /**
     * Loads a pre-order by its number. The number goes to the repository as a plain string rather
     * than a request body.
     */
    private suspend fun getLoadPreOrder(preOrderNo: String): ConfigOrderOutEntity? {
        var data: ConfigOrderOutEntity? = null
        val result = withContext(Dispatchers.IO) { runCatching { repository.getLoadPreOrder(preOrderNo) } }
        result.getOrNull().also {
            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS ->
                            data = it.data as ConfigOrderOutEntity?
                        Constant.HTTP_TOKEN_INVALID ->
                            ActivityStackManager.getTopActivity()?.let {
                                if (!it::class.java.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                            }
                        else ->
                            if (!StringUtils.isEmpty(it.message)) ToastUtils.toast(it.message)
                    }
                }
                null -> ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }
        return data
    }



    /**
     * Requests the price breakdown for the body built by orderPrice.
     */
    private suspend fun getOrderPrice(body: RequestBody): ConfigOrderPriceEntity? {
        var data: ConfigOrderPriceEntity? = null
        val result = withContext(Dispatchers.IO) { runCatching { repository.getOrderPrice(body) } }
        result.getOrNull().also {
            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS ->
                            data = it.data as ConfigOrderPriceEntity?
                        Constant.HTTP_TOKEN_INVALID ->
                            ActivityStackManager.getTopActivity()?.let {
                                if (!it::class.java.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                            }
                        else ->
                            if (!StringUtils.isEmpty(it.message)) ToastUtils.toast(it.message)
                    }
                }
                null -> ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }
        return data
    }



    /**
     * Updates a cart quantity. On success the data is a plain String, not an entity.
     */
    private suspend fun getUpdateShopCarSum(map: Map<String, String>): String? {
        var data: String? = null
        val result = withContext(Dispatchers.IO) { runCatching { repository.getUpdateShopCarSum(map) } }
        result.getOrNull().also {
            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS ->
                            data = it.data as String?
                        Constant.HTTP_TOKEN_INVALID ->
                            ActivityStackManager.getTopActivity()?.let {
                                if (!it::class.java.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                            }
                        else ->
                            if (!StringUtils.isEmpty(it.message)) ToastUtils.toast(it.message)
                    }
                }
                null -> ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }
        return data
    }



    /**
     * Every field is optional and is added only when non-empty. For example, orderPrice(addressId
     * = "", couponId = "c1") sends only couponId and shippingType "1". The empty address is
     * skipped, and shippingType keeps its default. Passing shippingType = null leaves it out
     * entirely.
     */
    @Throws(JSONException::class)
    public fun orderPrice(addressId: String? = null
                   , couponId: String? = null
                   , preOrderNo: String? = null
                   , shippingType: String?= "1"
                   , block: (ConfigOrderPriceEntity) -> Unit) {
        val mJsonObject = JSONObject()
        if (!StringUtils.isEmpty(addressId)) //非必传
            mJsonObject.put("addressId", addressId)
        if (!StringUtils.isEmpty(couponId)) //非必传
            mJsonObject.put("couponId", couponId)
        if (!StringUtils.isEmpty(preOrderNo)) // 非必传 加载后预订单编号
            mJsonObject.put("preOrderNo", preOrderNo)
        if (!StringUtils.isEmpty(shippingType)) //非必传
            mJsonObject.put("shippingType", shippingType)
        viewModelScope.launch {
            val requestBody = requestStartDateTransform(mJsonObject.toString())
            // block runs only for a non-null price, so on any failure the caller gets no callback
            // at all.
            getOrderPrice(requestBody)?.let {
                block(it)
            }
        }
    }


    /**
     * Loads the order and an address in one coroutine and reports both together. The address is
     * the one named by addressId, or the default address when addressId is empty.
     */
    public fun configOrderDetail(data: List<ConfigOrderDeliveryEntity>?
                                 , addressId: String?
                                 , preOrderType: String?
                                 , block: (ConfigOrderOutEntity?, ShopAddressEntity?) -> Unit) {
        val orderDetails = JSONArray()
        if (data != null) {
            for (item in data) {
                val mJsonObject = JSONObject()
                // item?. guards against null elements. A null element still appends an empty
                // object to orderDetails, and a null or empty list yields an empty array.
                if (!StringUtils.isEmpty(item?.attrValueId))
                    mJsonObject.put("attrValueId", StringUtils.getNotNullParam(item?.attrValueId))
                if (!StringUtils.isEmpty(item?.orderNo))
                    mJsonObject.put("orderNo", StringUtils.getNotNullParam(item?.orderNo))
                if (!StringUtils.isEmpty(item?.productId))
                    mJsonObject.put("productId", StringUtils.getNotNullParam(item?.productId))
                // productNum is written only when it is above zero, and it is written as a string:
                // 2 becomes "2", while 0 or null leaves the key out.
                if ((item?.productNum?: 0) > 0)
                    mJsonObject.put("productNum", StringUtils.getNotNullParam(item?.productNum.toString()))
                if (!StringUtils.isEmpty(item?.shoppingCartId))
                    mJsonObject.put("shoppingCartId", StringUtils.getNotNullParam(item?.shoppingCartId))
                orderDetails.put(mJsonObject)
            }
        }
        val jsonObject = JSONObject()
        jsonObject.put("orderDetails", orderDetails)
        // preOrderType is always present, using whatever getNotNullParam yields for a null value.
        jsonObject.put("preOrderType", StringUtils.getNotNullParam(preOrderType))

        // Stays empty. It is used only for the default-address lookup when no addressId is given.
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val requestBody = requestStartDateTransform(jsonObject.toString(), true)
            // Awaits the order load before starting the address request, so the two calls run one
            // after the other, not in parallel.
            val configOrderData = getLoadOrder(requestBody)
            var addressData:ShopAddressEntity ?= null
            if (!StringUtils.isEmpty(addressId)){
                // The id goes in through the named content argument. getAddressDetail receives the
                // transformed result, not the raw addressId.
                val requestAddressBody = requestStartDateTransform(true, content = StringUtils.getNotNullParam(addressId))
                addressData = getAddressDetail(StringUtils.getNotNullParam(requestAddressBody))
            } else {
                val requestAddressBody = requestStartDateTransform(map, true)
                addressData = getDefaultAddress(requestAddressBody)
            }
            // Unlike the other entry points, block is called even when either result or both are
            // null, so the receiver must handle nulls.
            block(configOrderData, addressData)
        }
    }

    /**
     * Defaults pay through appAliPay/alipay with shippingType "1" unless overridden. data has no
     * default, so callers that skip earlier arguments must pass data by name before the trailing
     * block.
     */
    public fun createOrder(addressId: String?=null
                    , couponId: String? = null
                    , mark: String? = null
                    , payChannel: String? = "appAliPay"
                    , payType: String?= "alipay"
                    , phone: String?= null
                    , realName: String?= null
                    , shippingType: String?= "1"
                    , preOrderNo: String?= null
                    , storeId: String?= null
                    , preOrderType: String?= null
                    , data: List<ConfigOrderDeliveryEntity>?
                    , block: (OrderNoResultEntity) -> Unit) {
        val jsonObject = JSONObject()
        val orderDetails = JSONArray()
        val preOrderRequest = JSONObject()
        //非必传
        if (!StringUtils.isEmpty(addressId))
            jsonObject.put("addressId", addressId)
        if (!StringUtils.isEmpty(couponId))
            jsonObject.put("couponId", couponId)
        if (!StringUtils.isEmpty(mark))
            jsonObject.put("mark", mark)
        if (!StringUtils.isEmpty(payChannel))
            jsonObject.put("payChannel", payChannel)
        if (!StringUtils.isEmpty(payType))
            jsonObject.put("payType", payType)
        if (!StringUtils.isEmpty(phone))
            jsonObject.put("phone", phone)
        if (!StringUtils.isEmpty(realName))
            jsonObject.put("realName", realName)
        if (!StringUtils.isEmpty(storeId))
            jsonObject.put("storeId", storeId)
        if (!StringUtils.isEmpty(preOrderNo))
            jsonObject.put("preOrderNo", preOrderNo)
        if (!StringUtils.isEmpty(shippingType))
            jsonObject.put("shippingType", shippingType)
        // This unconditional put replaces the conditional one above, so mark is always in the
        // body, never omitted.
        jsonObject.put("mark", StringUtils.getNotNullParam(mark))
        // useIntegral is always sent as false.
        jsonObject.put("useIntegral", false)
        if (data != null) {
            for (item in data) {
                val mJsonObject = JSONObject()
                if (!StringUtils.isEmpty(item?.attrValueId))
                    mJsonObject.put("attrValueId", StringUtils.getNotNullParam(item?.attrValueId)) ////规格id
                if (!StringUtils.isEmpty(item?.orderNo))
                    mJsonObject.put("orderNo", StringUtils.getNotNullParam(item?.orderNo))
                if (!StringUtils.isEmpty(item?.productId))
                    mJsonObject.put("productId", StringUtils.getNotNullParam(item?.productId))//商品id
                if ((item?.productNum ?: 0) > 0)
                    mJsonObject.put("productNum", StringUtils.getNotNullParam(item?.productNum.toString()))
                if (!StringUtils.isEmpty(item?.shoppingCartId)) //购物车id
                    mJsonObject.put("shoppingCartId", StringUtils.getNotNullParam(item?.shoppingCartId))
                orderDetails.put(mJsonObject)
            }
        }
        // Here the order lines are nested inside preOrderRequest rather than placed at the top
        // level as in loadOrder.
        preOrderRequest.put("orderDetails", orderDetails) //详情
        // Unlike loadOrder and configOrderDetail, preOrderType is left out when it is empty.
        if (!StringUtils.isEmpty(preOrderType))
            preOrderRequest.put("preOrderType", StringUtils.getNotNullParam(preOrderType))
        jsonObject.put("preOrderRequest", preOrderRequest)//预订单创建请求

        viewModelScope.launch {
            val requestBody = requestStartDateTransform(jsonObject.toString())
            // No callback happens unless an order number comes back.
            getCreateOrder(requestBody)?.let {  block(it) }
        }
    }


    /**
     * Builds the same orderDetails and preOrderType body as configOrderDetail's first request, but
     * transforms it without the true flag. block runs only for a non-null result.
     */
    public fun loadOrder (data: List<ConfigOrderDeliveryEntity>?
                          , preOrderType: String?
                          , block: (ConfigOrderOutEntity) -> Unit) {
        val orderDetails = JSONArray()
        if (data != null) {
            for (item in data) {
                val mJsonObject = JSONObject()
                if (!StringUtils.isEmpty(item?.attrValueId))
                    mJsonObject.put("attrValueId", StringUtils.getNotNullParam(item?.attrValueId))
                if (!StringUtils.isEmpty(item?.orderNo))
                    mJsonObject.put("orderNo", StringUtils.getNotNullParam(item?.orderNo))
                if (!StringUtils.isEmpty(item?.productId))
                    mJsonObject.put("productId", StringUtils.getNotNullParam(item?.productId))
                if ((item?.productNum?: 0) > 0)
                    mJsonObject.put("productNum", StringUtils.getNotNullParam(item?.productNum.toString()))
                if (!StringUtils.isEmpty(item?.shoppingCartId))
                    mJsonObject.put("shoppingCartId", StringUtils.getNotNullParam(item?.shoppingCartId))
                orderDetails.put(mJsonObject)
            }
        }
        val jsonObject = JSONObject()
        jsonObject.put("orderDetails", orderDetails)
        jsonObject.put("preOrderType", StringUtils.getNotNullParam(preOrderType))
        viewModelScope.launch {
            val requestBody = requestStartDateTransform(jsonObject.toString())
            getLoadOrder(requestBody)?.let {
                block(it)
            }
        }
    }


    /**
     * Sends an empty map and passes the result on even when it is null, so the callback always
     * fires.
     */
    public fun shopDefaultAddress(block: (ShopAddressEntity?) -> Unit) {
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val requestBody = requestStartDateTransform(map, false)
            block(getDefaultAddress(requestBody))
        }
    }

    /**
     * Sends id and number as strings. For example, id "a" with number 3 gives id="a" and
     * number="3", and a null id is replaced by getNotNullParam. block receives null on any
     * failure.
     */
    public fun updateShopCarSum(id: String?, number: Int, block: (String?) -> Unit) {
        val map = HashMap<String, String>()
        map["id"] = StringUtils.getNotNullParam(id)
        map["number"] = number.toString()
        viewModelScope.launch {
            val requestBody = requestStartDateTransform(map, false)
            block(getUpdateShopCarSum(requestBody))
        }
    }


}
