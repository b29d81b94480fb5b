/*
 * Data access for payment: order creation and payment requests go through PayService suspend
 * calls, and Alipay payment goes through the Alipay SDK.
 */
package com.brilano.pay.repository

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.brilano.base.BaseResultData
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.pay.entity.ShopPayEntity
import com.brilano.pay.service.PayService
import okhttp3.RequestBody

class PayRepository(private val api: PayService){

    suspend fun getCreateOrder(body: RequestBody): BaseResultData<OrderNoResultEntity> {
        return api.getCreateOrder(body)
    }

    suspend fun getPayOrder(body: RequestBody): BaseResultData<ShopPayEntity> {
        return api.getPayOrder(body)
    }

    fun getAliPay(activity: Activity, orderInfo: String): Map<String, String> {
        val alipay = PayTask(activity)
        // payV2 blocks until the Alipay flow ends, so callers should run it off the main thread.
        // true asks the SDK to show its loading view.
        return alipay.payV2(orderInfo, true)
    }
}
