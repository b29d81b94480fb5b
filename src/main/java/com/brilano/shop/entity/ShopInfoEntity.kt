package com.brilano.shop.entity

/**
 * 商品列表项：id 经路由以 Int 传给详情页
 */
class ShopInfoEntity(
    var id: Int? = null,
    var price: String? = null,
    var flatPattern: String? = null,
    var storeName: String? = null
)
