/*
 * Backs a category screen with two calls: category lists and product lists. Each passes the query
 * map to ShopService and returns its BaseResultData unchanged; getShopList shares its endpoint
 * with ShopSearchRepository.
 */
package com.brilano.shop.repository

import com.brilano.base.BaseResultData
import com.brilano.shop.entity.ShopSortEntity
import com.brilano.shop.entity.ShopSortShopEntity
import com.brilano.shop.service.ShopService

class ShopSortRepository(private val api: ShopService) {

    suspend fun getShopList(
        map: Map<String, String>
    ): BaseResultData<ShopSortShopEntity?> {
        return api.getShopList(map)
    }

    suspend fun getSortList(
        map: Map<String, String>
    ): BaseResultData<ShopSortEntity?> {
        return api.getSortList(map)
    }

}
