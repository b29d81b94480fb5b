package com.brilano.common.entity

/**
 * 轮播图：linkUrl 为图片地址
 */
class BannerEntity(
    var id: Int? = null,
    var linkUrl: String? = null,
    var name: String? = null
)
