package com.brilano.shop.entity

/**
 * 购物车商品数量（也作为 EventBus 事件，通知详情页角标）
 */
class ShopCarSumEntity(
    var count: Int? = null
)
