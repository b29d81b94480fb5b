package com.brilano.shop.entity

/**
 * 商品分页列表（搜索、分类）
 */
class ShopSortShopEntity(
    var list: List<ShopInfoEntity>? = null
)
