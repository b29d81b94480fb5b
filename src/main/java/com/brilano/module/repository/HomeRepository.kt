/*
 * Forwards each home-page request unchanged to the injected HomeService and returns its wrapped
 * result as is, so callers build every query parameter themselves.
 */
package com.brilano.module.repository

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopOutEntity
import com.brilano.module.entity.HomeTitleDataEntity
import com.brilano.module.service.HomeService
import retrofit2.http.QueryMap

/**
 * 描述：首页repository
 */
class HomeRepository(private val api: HomeService) {

    suspend fun getHomeData(@QueryMap map: Map<String, String>): BaseResultData<HomeTitleDataEntity> {
        return api.getHomeData(map)
    }

    /**
     * The recommended list and the ranking list share the ShopOutEntity result type.
     */
    suspend fun getHomeRecommendList(@QueryMap map: Map<String, String>): BaseResultData<ShopOutEntity> {
        return api.getHomeRecommendList(map)
    }

    suspend fun getSortShopList(@QueryMap map: Map<String, String>): BaseResultData<ShopOutEntity> {
        return api.getSortShopList(map)
    }
}
