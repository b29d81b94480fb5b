/*
 * Delegates order-detail calls to OrderService: fetching one order by number, commenting on it,
 * adding items to the cart and uploading a single image part. Results and exceptions pass through
 * unchanged.
 */
package com.brilano.order.repository

import com.brilano.order.service.OrderService
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OrderDetailRepository(private val api: OrderService) {

    suspend fun getAddShopCar(body: RequestBody) = api.getAddShopCar(body)

    suspend fun getCommentOrder(body: RequestBody) = api.getCommentOrder(body)

    suspend fun getOrderDetail(orderNo: String) = api.getOrderDetail(orderNo)

    suspend fun getUploadImage(image: MultipartBody.Part) = api.getUploadImage(image)

}
