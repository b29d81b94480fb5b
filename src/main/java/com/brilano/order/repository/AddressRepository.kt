/*
 * Forwards each address call (detail, list, city tree, save, delete, set default, change an
 * order's address) unchanged to OrderService. It adds no caching or error handling, so HTTP and
 * network exceptions reach the caller.
 */
package com.brilano.order.repository

import com.brilano.order.service.OrderService
import okhttp3.RequestBody

class AddressRepository(private val api: OrderService) {

    suspend fun getAddressDetail(id: String) = api.getAddressDetail(id)

    suspend fun getAddressList(map: Map<String, String>) = api.getAddressList(map)

    suspend fun getCityList(map: Map<String, String>) = api.getCityList(map)

    suspend fun getDeleteAddress(body: RequestBody) = api.getDeleteAddress(body)

    suspend fun getSaveAddress(body: RequestBody) = api.getSaveAddress(body)

    suspend fun getUpdateDefaultAddress(body: RequestBody) = api.getUpdateDefaultAddress(body)

    suspend fun getUpdateOrderAddress(body: RequestBody) = api.getUpdateOrderAddress(body)

}
