/*
 * Declares the shop module's HTTP API for Retrofit as suspend functions, each parsed into a
 * BaseResultData wrapper. POST calls mostly send a caller-built RequestBody as is. GET calls turn
 * a query map into query parameters, and the detail and comment calls put the product id into the
 * URL path. The repositories in this module are thin wrappers that call these methods directly.
 */
package com.brilano.shop.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.shop.entity.ShopCarSumEntity
import com.brilano.shop.entity.ShopCommentDetailEntity
import com.brilano.shop.entity.ShopCommentOutEntity
import com.brilano.shop.entity.ShopDetailEntity
import com.brilano.shop.entity.ShopOutCarEntity
import com.brilano.shop.entity.ShopSortEntity
import com.brilano.shop.entity.ShopSortShopEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ShopService {

    /**
     * 加入购物车
     * @param body
     */
    @POST("/api/app/cart/save")
    suspend fun getAddShopCar(
        @Body body: RequestBody?
    ): BaseResultData<ShopAddCarEntity?>

    /**
     * 添加收藏
     * @param body
     */
    @POST("/api/app/collect/add")
    suspend fun getCollectShop(
        @Body body: RequestBody?
    ): BaseResultData<String?>

    /**
     * 获取默认收货地址
     */
    @GET("/api/app/address/default")
    suspend fun getDefaultAddress(@QueryMap map: Map<String, String>): BaseResultData<ShopAddressEntity?>

    /**
     * 减少商品数量
     * @param body
     */
    @POST("/api/app/cart/delete")
    suspend fun getJShopCar(
        @Body body: RequestBody?
    ): BaseResultData<String?>

    /**
     * 预下单，获取订单编号
     */
    @POST("/api/app/order/pre/order")
    suspend fun getPreOrder(@Body body: RequestBody?): BaseResultData<OrderNoResultEntity?>

    /**
     * 获取推荐商品
     */
    @GET("/api/app/product/hot")
    suspend fun getRecommendList(
        @QueryMap map: Map<String, String>
    ): BaseResultData<ShopOutEntity>

    /**
     * 获取购物车商品列表
     */
    @GET("/api/app/cart/list")
    suspend fun getShopCarList(
        @QueryMap map: Map<String, String>
    ): BaseResultData<ShopOutCarEntity?>

    /**
     * 获取购物车商品数量
     */
    @GET("/api/app/cart/count")
    suspend fun getShopCarSum(@QueryMap map: Map<String, String>): BaseResultData<ShopCarSumEntity?>

    /**
     * 获取评论列表
     * @param id
     */
    @GET("/api/app/reply/list/{id}")
    suspend fun getShopCommentList(@Path("id") id: String?, @QueryMap map: Map<String, String>): BaseResultData<ShopCommentOutEntity?>

    /**
     * 获取商品详情
     * @param id
     */
    @GET("/api/app/product/detail/{id}")
    suspend fun getShopDetail(
        @Path("id") id: String?
    ): BaseResultData<ShopDetailEntity?>

    /**
     * 获取商品详情评论统计数据
     * @param id
     */
    @GET("/api/app/reply/product/{id}")
    suspend fun getShopDetailComment(
        @Path("id") id: String?
    ): BaseResultData<ShopCommentDetailEntity?>

    /**
     * 获取商品列表
     */
    @GET("/api/app/products")
    suspend fun getShopList(
        @QueryMap map: Map<String, String>
    ): BaseResultData<ShopSortShopEntity?>

    /**
     * 获取商品分类
     */
    @GET("/api/app/category/list")
    suspend fun getSortList(
        @QueryMap map: Map<String, String>
    ): BaseResultData<ShopSortEntity?>

    /**
     * 删除收藏
     * @param body
     */
    @POST("/api/app/collect/delete")
    suspend fun getUnCollectShop(
        @Body body: RequestBody?
    ): BaseResultData<String?>

    /**
     * 修改购物车商品数量
     * @param map
     */
    @POST("/api/app/cart/num")
    suspend fun getUpdateShopCarSum(
        @QueryMap map: Map<String, String>
    ): BaseResultData<String?>

    /**
     * 修改购物车商品数量
     * @param body
     */
    @POST("/api/app/cart/num")
    suspend fun getUpdateShopCarSum(
        @Body body: RequestBody?
    ): BaseResultData<String?>

}
