/*
 * Passes each call straight to the MineService it is given. It forwards the query map unchanged
 * and returns the service's BaseResultData as is, with no caching, retry or error handling of its
 * own.
 */
package com.brilano.mine.repository

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopOutEntity
import com.brilano.mine.service.MineService

import retrofit2.http.QueryMap

class MineRepository(private val api: MineService) {

    suspend fun getLoginOut(@QueryMap map: Map<String, String>): BaseResultData<String> {
        return api.getLoginOut(map)
    }

    suspend fun getCancelAccount(@QueryMap map: Map<String, String>): BaseResultData<String> {
        return api.getCancelAccount(map)
    }

    suspend fun getRecommendList(@QueryMap map: Map<String, String>): BaseResultData<ShopOutEntity> {
        return api.getRecommendList(map)
    }

}
