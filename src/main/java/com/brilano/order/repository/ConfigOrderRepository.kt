/*
 * Gathers the calls for setting up an order: fetching the default or a specific address, loading
 * an order or a pre-order by its number, pricing it, creating it, updating cart quantities and
 * editing addresses. Each method hands its argument to OrderService unchanged, so results and any
 * exception from the request reach the caller as they are.
 */
package com.brilano.order.repository

import com.brilano.order.service.OrderService
import okhttp3.RequestBody

class ConfigOrderRepository(private val api: OrderService) {

    suspend fun getAddressDetail(id: String) = api.getAddressDetail(id)

    suspend fun getCreateOrder(body: RequestBody) = api.getCreateOrder(body)

    suspend fun getDefaultAddress(map: Map<String, String>) = api.getDefaultAddress(map)

    suspend fun getLoadOrder(body: RequestBody) = api.getLoadOrder(body)

    suspend fun getLoadPreOrder(preOrderNo: String) = api.getLoadPreOrder(preOrderNo)

    suspend fun getOrderPrice(body: RequestBody) = api.getOrderPrice(body)

    suspend fun getSaveAddress(body: RequestBody) = api.getSaveAddress(body)

    suspend fun getUpdateDefaultAddress(body: RequestBody) = api.getUpdateDefaultAddress(body)

    suspend fun getUpdateShopCarSum(map: Map<String, String>) = api.getUpdateShopCarSum(map)

}
