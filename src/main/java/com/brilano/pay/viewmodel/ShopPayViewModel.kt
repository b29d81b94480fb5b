/*
 * Builds an order-creation request from optional checkout fields, posts it through the repository
 * and hands the returned order-number entity to a caller callback. createOrder assembles a JSON
 * object, turns it into a RequestBody and launches a coroutine in viewModelScope that calls the
 * private getCreateOrder. getCreateOrder runs the network call on the IO dispatcher, closes the
 * HTTP dialog, then maps the response code to a result, a login redirect or a toast. The callback
 * runs only when a non-null result comes back.
 */
package com.brilano.pay.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.pay.repository.PayRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class ShopPayViewModel(private val repository: PayRepository) : BaseViewModel() {

    /**
     * Returns the data only for HTTP_SUCCESS; every other outcome shows feedback or redirects and
     * returns null.
     */
    private suspend fun getCreateOrder(body: RequestBody): OrderNoResultEntity? {
        val response = withContext(Dispatchers.IO) {
            // Any exception from the call is caught here and becomes a null response, which falls
            // through to the generic failure toast below.
            kotlin.runCatching { repository.getCreateOrder(body) }
        }.getOrNull()
        // Runs before the response is inspected, so the dialog closes on success, error codes and
        // exceptions alike.
        dismissHttpDialog()
        var result: OrderNoResultEntity? = null
        response?.run {
            // A success code with null data still yields null, so the caller's block is skipped.
            if (this.code == Constant.HTTP_SUCCESS) {
                result = this.data
            } else if (this.code == Constant.HTTP_TOKEN_INVALID) {
                // 当前不在登录页时才跳转登录
                if (ActivityStackManager.getTopActivity() != null && ActivityStackManager.getTopActivity()!!.javaClass.name
                        .contains("com.brilano.login.activity").not()
                ) {
                    // The result stays null here, so no order is reported after a token failure.
                    KRouter.pushUnionLogin()
                }
            } else if (!StringUtils.isEmpty(this.message)) {
                ToastUtils.toast(this.message)
            }
        } ?: ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        return result
    }

    /**
     * A field that is null or empty is left out of the JSON; defaults mean an Alipay channel and
     * shippingType "1" are sent unless the caller overrides them.
     */
    fun createOrder(
        addressId: String? = null,
        couponId: String?=null,
        mark: String?=null,
        payChannel: String?="appAliPay",
        payType: String?="alipay",
        phone: String?=null,
        realName: String?=null,
        shippingType: String?="1",
        preOrderNo: String?=null,
        merStoreId: String?=null,
        block: (OrderNoResultEntity) -> Unit
    ) {
        val requestBody = JSONObject()
        if (!StringUtils.isEmpty(addressId)) {
            requestBody.put("addressId", addressId)
        }
        if (!StringUtils.isEmpty(couponId)) {
            requestBody.put("couponId", couponId)
        }
        if (!StringUtils.isEmpty(mark)) {
            requestBody.put("mark", mark)
        }
        if (!StringUtils.isEmpty(payChannel)) {
            requestBody.put("payChannel", payChannel)
        }
        if (!StringUtils.isEmpty(payType)) {
            requestBody.put("payType", payType)
        }
        if (!StringUtils.isEmpty(phone)) {
            requestBody.put("phone", phone)
        }
        if (!StringUtils.isEmpty(realName)) {
            requestBody.put("realName", realName)
        }
        if (!StringUtils.isEmpty(merStoreId)) {
            // The parameter is named merStoreId, but the server key is storeId.
            requestBody.put("storeId", merStoreId)
        }
        if (!StringUtils.isEmpty(preOrderNo)) {
            requestBody.put("preOrderNo", preOrderNo)
        }
        if (!StringUtils.isEmpty(shippingType)) {
            requestBody.put("shippingType", shippingType)
        }
        // Unlike the optional fields above, mark is put unconditionally and replaces any value set
        // earlier, so the key is always present.
        requestBody.put("mark", StringUtils.getNotNullParam(mark))
        // Always sent as false.
        requestBody.put("useIntegral", false)
        viewModelScope.launch {
            // requestStartDateTransform from the base class turns the JSON string into the
            // RequestBody that getCreateOrder expects.
            val response = getCreateOrder(requestStartDateTransform(requestBody.toString()))
            // The block runs in viewModelScope, on the main thread, and never runs if the
            // ViewModel is cleared first.
            response?.also {
                block.invoke(it)
            }
        }
    }
}
