package com.brilano.common.entity

/**
 * 商品分页列表
 */
class ShopOutEntity(
    var list: List<ShopEntity>? = null
)
