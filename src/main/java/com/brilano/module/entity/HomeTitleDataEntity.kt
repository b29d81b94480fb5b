package com.brilano.module.entity

import com.brilano.common.entity.BannerEntity
import com.brilano.common.entity.MenuEntity

/**
 * 首页头部数据：轮播图 + 分类菜单
 */
class HomeTitleDataEntity(
    var banner: List<BannerEntity>? = null,
    var menuCategoryList: List<MenuEntity>? = null
)
