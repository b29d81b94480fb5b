/*
 * Declares the Retrofit endpoints for creating an order and paying for one; each posts a raw
 * request body and suspends until the server's wrapped result arrives.
 */
package com.brilano.pay.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.pay.entity.ShopPayEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PayService {
    // 创建订单
    @POST("/api/app/order/create")
    suspend fun getCreateOrder(@Body body: RequestBody): BaseResultData<OrderNoResultEntity>

    // 支付
    @POST("/api/app/pay/payment")
    suspend fun getPayOrder(@Body body: RequestBody): BaseResultData<ShopPayEntity>
}
