/*
 * Runs product searches by passing the caller's query map to the same products endpoint that
 * ShopSortRepository uses and returning the result unchanged.
 */
package com.brilano.shop.repository

import com.brilano.base.BaseResultData
import com.brilano.shop.entity.ShopSortShopEntity
import com.brilano.shop.service.ShopService

class ShopSearchRepository(private val api: ShopService) {

    suspend fun getShopList(
        map: Map<String, String>
    ): BaseResultData<ShopSortShopEntity?> {
        return api.getShopList(map)
    }

}
