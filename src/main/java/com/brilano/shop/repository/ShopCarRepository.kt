/*
 * Forwards shopping-cart requests to ShopService unchanged: adding items, lowering a quantity,
 * pre-ordering, the recommended list, the cart list and quantity updates. Each suspend method
 * returns the service's BaseResultData as it is, so errors and empty results reach the caller
 * without handling here.
 */
package com.brilano.shop.repository

import com.brilano.base.BaseResultData
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.shop.entity.ShopOutCarEntity
import com.brilano.shop.service.ShopService
import okhttp3.RequestBody
import retrofit2.http.QueryMap

class ShopCarRepository(private val api: ShopService) {

    suspend fun getAddShopCar(body: RequestBody?): BaseResultData<ShopAddCarEntity?> {
        return api.getAddShopCar(body)
    }

    /**
     * The service maps this to the cart delete endpoint, which it documents as reducing an item's
     * quantity.
     */
    suspend fun getJShopCar(body: RequestBody?): BaseResultData<String?> {
        return api.getJShopCar(body)
    }

    suspend fun getPreOrder(body: RequestBody?): BaseResultData<OrderNoResultEntity?> {
        return api.getPreOrder(body)
    }

    suspend fun getRecommendList(
        @QueryMap map: Map<String, String>
    ): BaseResultData<ShopOutEntity> {
        return api.getRecommendList(map)
    }

    suspend fun getShopCarList(map: Map<String, String>): BaseResultData<ShopOutCarEntity?> {
        return api.getShopCarList(map)
    }

    /**
     * Both overloads post to the same quantity endpoint. This one sends the values as query
     * parameters, and the next sends a prebuilt request body; the argument type decides which one
     * is called.
     */
    suspend fun getUpdateShopCarSum(map: Map<String, String>): BaseResultData<String?> {
        return api.getUpdateShopCarSum(map)
    }

    suspend fun getUpdateShopCarSum(body: RequestBody?): BaseResultData<String?> {
        return api.getUpdateShopCarSum(body)
    }

}
