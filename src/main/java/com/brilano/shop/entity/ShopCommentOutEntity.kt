package com.brilano.shop.entity

/**
 * 评论分页列表：total 为评论总数
 */
class ShopCommentOutEntity(
    var list: List<ShopCommentEntity>? = null,
    var total: Int? = null
)
