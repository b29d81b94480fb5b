/*
 * Declares a Retrofit interface of three suspending GET calls. Each call sends the given map as
 * query parameters to its fixed path and parses the reply into BaseResultData holding a String or
 * a ShopOutEntity.
 */
package com.brilano.mine.service

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopOutEntity

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MineService {
    /**
     * 退出登录
     */
    @GET("/api/app/user/logout")
    suspend fun getLoginOut(@QueryMap map: Map<String, String>): BaseResultData<String>

    /**
     * 注销账户
     */
    @GET("/api/app/user/writeOff")
    suspend fun getCancelAccount(@QueryMap map: Map<String, String>): BaseResultData<String>

    /**
     * 热门推荐
     */
    @GET("/api/app/product/hot")
    suspend fun getRecommendList(@QueryMap map: Map<String, String>): BaseResultData<ShopOutEntity>

}
