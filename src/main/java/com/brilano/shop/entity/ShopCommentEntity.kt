package com.brilano.shop.entity

/**
 * 商品评论：score 为星级（最多5）
 */
class ShopCommentEntity(
    var comment: String? = null,
    var score: Int? = null,
    var nickname: String? = null,
    var createTime: String? = null,
    var avatar: String? = null
)
