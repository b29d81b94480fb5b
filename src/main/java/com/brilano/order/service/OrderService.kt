/*
 * Describes the order module's HTTP API for Retrofit, which generates the implementation. Each
 * suspend method becomes one request, and its converted response body is wrapped in
 * BaseResultData. Paths begin with a slash, so they resolve from the host root of the base URL and
 * drop any path the base URL carries. Arguments travel three ways: @Body sends a prebuilt
 * RequestBody as is, @QueryMap turns map entries into query parameters, and @Path fills a URL
 * placeholder after URL-encoding it. The methods return the body type directly, so a non-2xx
 * status throws HttpException and a network failure throws IOException from the call.
 */
package com.brilano.order.service

import cn.addapp.pickers.entity.Province
import com.brilano.base.BaseResultData
import com.brilano.common.entity.CommonPageEntity
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.order.entity.ConfigOrderOutEntity
import com.brilano.order.entity.ConfigOrderPriceEntity
import com.brilano.order.entity.OrderDetailEntity
import com.brilano.order.entity.OrderOutEntity
import com.brilano.order.entity.UploadEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface OrderService {

    /**
     * 添加购物车
     */
    @POST("/api/app/cart/save")
    suspend fun getAddShopCar(@Body body: RequestBody): BaseResultData<ShopAddCarEntity>

    /**
     * 地址详情
     */
    @GET("/api/app/address/detail/{id}")
    suspend fun getAddressDetail(@Path("id") id: String): BaseResultData<ShopAddressEntity>

    /**
     * 地址列表
     */
    @GET("/api/app/address/list")
    suspend fun getAddressList(
        @QueryMap map: Map<String, String?>
    ): BaseResultData<CommonPageEntity<List<ShopAddressEntity>>>

    /**
     * 取消订单
     */
    @POST("/api/app/order/cancel")
    suspend fun getCancelOrder(
        @QueryMap map: Map<String, String>
    ): BaseResultData<Boolean>

    /**
     * 选择城市
     */
    @GET("/api/app/address/list/tree")
    suspend fun getCityList(@QueryMap map: Map<String, String?>): BaseResultData<List<Province>>

    /**
     * 评论订单
     */
    @POST("/api/app/order/comment")
    suspend fun getCommentOrder(@Body body: RequestBody): BaseResultData<String>

    /**
     * 创建订单
     */
    @POST("/api/app/order/create")
    suspend fun getCreateOrder(@Body body: RequestBody): BaseResultData<OrderNoResultEntity>

    /**
     * 获取默认地址
     */
    @GET("/api/app/address/default")
    suspend fun getDefaultAddress(@QueryMap map: Map<String, String>): BaseResultData<ShopAddressEntity>

    /**
     * 删除地址
     */
    @POST("/api/app/address/del")
    suspend fun getDeleteAddress(@Body body: RequestBody): BaseResultData<String>

    /**
     * 删除订单
     */
    @POST("/api/app/order/del")
    suspend fun getDeleteOrder(
        @QueryMap map: Map<String, String>
    ): BaseResultData<Boolean>

    /**
     * 移除购物车
     */
    @POST("/api/app/cart/delete")
    suspend fun getJShopCar(@Body body: RequestBody): BaseResultData<String>

    /**
     * 加载订单数据
     */
    @POST("/api/app/order/v2/load-order")
    suspend fun getLoadOrder(@Body body: RequestBody): BaseResultData<ConfigOrderOutEntity>

    /**
     * 根据预下单号加载订单数据
     */
    @GET("/api/app/order/load/pre/{preOrderNo}")
    suspend fun getLoadPreOrder(@Path("preOrderNo") preOrderNo: String): BaseResultData<ConfigOrderOutEntity>

    /**
     * 订单详情
     */
    @GET("/api/app/order/detail/{orderId}")
    suspend fun getOrderDetail(@Path("orderId") orderId: String): BaseResultData<OrderDetailEntity>

    /**
     * 获取订单列表
     */
    @GET("/api/app/order/list")
    suspend fun getOrderList(@QueryMap map: Map<String, String>): BaseResultData<OrderOutEntity>

    /**
     * 订单计算价钱
     */
    @POST("/api/app/order/computed/price")
    suspend fun getOrderPrice(@Body body: RequestBody): BaseResultData<ConfigOrderPriceEntity>

    /**
     * 订单退款
     */
    @POST("/api/app/order/refund")
    suspend fun getOrderRefund(@Body body: RequestBody): BaseResultData<Boolean>

    /**
     * 推荐列表
     */
    @GET("/api/app/product/hot")
    suspend fun getRecommendList(@QueryMap map: Map<String, String>): BaseResultData<ShopOutEntity>

    /**
     * 保存地址
     */
    @POST("/api/app/address/edit")
    suspend fun getSaveAddress(@Body body: RequestBody): BaseResultData<ShopAddressEntity>

    /**
     * 接单
     */
    @POST("/api/app/order/take")
    suspend fun getTakeOrder(@QueryMap map: Map<String, String>): BaseResultData<Boolean>

    @POST("/api/app/order/take")
    suspend fun getTakeOrder(@Body body: RequestBody): BaseResultData<Boolean>

    /**
     * 设置默认地址
     */
    @POST("/api/app/address/default/set")
    suspend fun getUpdateDefaultAddress(@Body body: RequestBody): BaseResultData<ShopAddressEntity>

    /**
     * 修改订单地址
     */
    @POST("/api/app/order/updateAddress")
    suspend fun getUpdateOrderAddress(@Body body: RequestBody): BaseResultData<Boolean>

    /**
     * 更新购物车数量
     */
    @POST("/api/app/cart/num")
    suspend fun getUpdateShopCarSum(@QueryMap map: Map<String, String>): BaseResultData<String>

    /**
     * 上传图片
     */
    @POST("/api/app/user/upload/image")
    @Multipart
    suspend fun getUploadImage(
        @Part image: MultipartBody.Part
    ): BaseResultData<UploadEntity>

}
