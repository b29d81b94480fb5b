/*
 * Loads what a product detail screen needs through ShopService: the product, its comment
 * statistics, paged comments, the default address and the cart count. It also sends add-to-cart,
 * pre-order and collect/uncollect actions. Every method except getShopCommentList passes its
 * argument straight through and returns the service result unchanged. getShopCommentList builds
 * its own query map.
 */
package com.brilano.shop.repository

import com.brilano.base.BaseResultData
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.shop.entity.ShopCarSumEntity
import com.brilano.shop.entity.ShopCommentDetailEntity
import com.brilano.shop.entity.ShopCommentOutEntity
import com.brilano.shop.entity.ShopDetailEntity
import com.brilano.shop.service.ShopService
import okhttp3.RequestBody
import retrofit2.http.QueryMap
import java.util.HashMap

class ShopDetailRepository(private val api: ShopService) {

    suspend fun getAddShopCar(body: RequestBody?): BaseResultData<ShopAddCarEntity?> {
        return api.getAddShopCar(body)
    }

    suspend fun getCollectShop(body: RequestBody?): BaseResultData<String?> {
        return api.getCollectShop(body)
    }

    suspend fun getDefaultAddress(map: Map<String, String>): BaseResultData<ShopAddressEntity?> {
        return api.getDefaultAddress(map)
    }

    suspend fun getPreOrder(body: RequestBody?): BaseResultData<OrderNoResultEntity?> {
        return api.getPreOrder(body)
    }

    suspend fun getRecommendList(
        @QueryMap map: Map<String, String>
    ): BaseResultData<ShopOutEntity> {
        return api.getRecommendList(map)
    }

    suspend fun getShopCarSum(map: Map<String, String>): BaseResultData<ShopCarSumEntity?> {
        return api.getShopCarSum(map)
    }

    /**
     * 获取评论列表
     * @param id
     */
    suspend fun getShopCommentList(id: String?, page: Int = 1): BaseResultData<ShopCommentOutEntity?> {
        // Only the page number varies here; type and limit are fixed. For example, page = 2 sends
        // type=0, limit=12 and page=2 as query parameters to the comment list for that id, and
        // omitting page requests page 1.
        val map: MutableMap<String, String> = HashMap()
        map["type"] = "0"
        map["limit"] = "12"
        map["page"] = page.toString()
        return api.getShopCommentList(id, map)
    }

    /**
     * 获取商品详情
     * @param id
     */
    suspend fun getShopDetail(
        id: String?
    ): BaseResultData<ShopDetailEntity?> {
        // The id fills a Retrofit path parameter, and Retrofit rejects a null path value with an
        // exception, so callers need a non-null id despite the nullable type.
        return api.getShopDetail(id)
    }

    /**
     * 获取商品详情评论统计数据
     * @param id
     */
    suspend fun getShopDetailComment(
        id: String?
    ): BaseResultData<ShopCommentDetailEntity?> {
        return api.getShopDetailComment(id)
    }

    /**
     * Counterpart of getCollectShop: it posts to the collect delete endpoint instead of the add
     * endpoint.
     */
    suspend fun getUnCollectShop(body: RequestBody?): BaseResultData<String?> {
        return api.getUnCollectShop(body)
    }

}
