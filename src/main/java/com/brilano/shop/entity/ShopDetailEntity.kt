package com.brilano.shop.entity

/**
 * 商品详情：商品信息、规格列表与是否已收藏
 */
class ShopDetailEntity(
    var userCollect: Boolean? = null,
    var productInfo: ProductInfo? = null,
    var productValueList: List<ProductValue>? = null
) {
    /**
     * 商品信息：content 为富文本详情，sliderImageList 为轮播图地址
     */
    class ProductInfo(
        var id: Int? = null,
        var storeName: String? = null,
        var price: String? = null,
        var content: String? = null,
        var sliderImageList: List<String>? = null
    )

    /**
     * 商品规格（加入购物车时作为 productAttrUnique）
     */
    class ProductValue(
        var id: Int? = null
    )
}
