package com.brilano.shop.entity

/**
 * 商品评论统计数据（暂未读取字段）
 */
class ShopCommentDetailEntity
