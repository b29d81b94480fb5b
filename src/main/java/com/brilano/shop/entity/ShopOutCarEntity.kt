package com.brilano.shop.entity

import com.brilano.common.entity.ShopCarEntity

/**
 * 购物车列表
 */
class ShopOutCarEntity(
    var list: List<ShopCarEntity>? = null
)
