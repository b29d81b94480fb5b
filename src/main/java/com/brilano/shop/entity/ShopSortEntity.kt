package com.brilano.shop.entity

import com.brilano.common.entity.MenuEntity

/**
 * 商品分类列表
 */
class ShopSortEntity(
    var list: List<MenuEntity>? = null
)
