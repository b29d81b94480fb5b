package com.brilano.module.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopOutEntity
import com.brilano.module.entity.HomeTitleDataEntity
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Description: 首页模块
 */
interface HomeService {

    /**
     * 1首页数据
     */
    @GET("/api/app/index/data")
    suspend fun getHomeData(@QueryMap map: Map<String, String>): BaseResultData<HomeTitleDataEntity>


    /**
     * 2首页推荐
     */
    @GET("/api/app/index/premiumList")
    suspend fun getHomeRecommendList(@QueryMap map: Map<String, String>): BaseResultData<ShopOutEntity>



    /**
     *  首页排行列表
     */
    @GET("/api/app/index/ranking")
    suspend fun getSortShopList(@QueryMap map: Map<String, String>): BaseResultData<ShopOutEntity>
}
