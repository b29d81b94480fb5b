/*
 * Delegates order-list actions to OrderService: listing, cancelling, deleting, refunding and
 * taking orders, fetching hot-product recommendations and editing addresses. Return values and
 * exceptions pass through untouched.
 */
package com.brilano.order.repository

import com.brilano.order.service.OrderService
import okhttp3.RequestBody
import retrofit2.http.QueryMap

class OrderRepository(private val api: OrderService) {

    suspend fun getCancelOrder(map: Map<String, String>) = api.getCancelOrder(map)

    suspend fun getDeleteOrder(map: Map<String, String>) = api.getDeleteOrder(map)

    suspend fun getOrderList(map: Map<String, String>) = api.getOrderList(map)

    suspend fun getOrderRefund(body: RequestBody) = api.getOrderRefund(body)

    suspend fun getRecommendList(@QueryMap map: Map<String, String>) =
        api.getRecommendList(map)

    suspend fun getSaveAddress(body: RequestBody) = api.getSaveAddress(body)

    suspend fun getTakeOrder(body: RequestBody) = api.getTakeOrder(body)

    suspend fun getUpdateDefaultAddress(body: RequestBody) = api.getUpdateDefaultAddress(body)

    suspend fun getUpdateOrderAddress(body: RequestBody) = api.getUpdateOrderAddress(body)

    /**
     * This getTakeOrder overload is for callers that hold query parameters instead of a body. Both
     * overloads reach the same take endpoint, and the argument type decides which one runs.
     */
    suspend fun getTakeOrder(map: Map<String, String>) = api.getTakeOrder(map)

}
