package com.brilano.module.entity

import com.brilano.common.entity.ShopEntity

/**
 * 首页列表行：viewType 0 头部（titleData），1 排行，3 推荐商品（data）
 */
class HomeDataEntity(
    var viewType: Int = 0,
    var titleData: HomeTitleDataEntity? = null,
    var data: ShopEntity? = null
)
