package com.brilano.common.entity

/**
 * 商品（首页、排行、推荐列表）；viewType 为列表行类型
 */
class ShopEntity(
    var id: Int? = null,
    var price: String? = null,
    var flatPattern: String? = null,
    var storeName: String? = null,
    var viewType: Int? = null
)
