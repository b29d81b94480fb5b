package com.brilano.common.entity

/**
 * 分类菜单
 */
class MenuEntity(
    var id: Int? = null,
    var name: String? = null,
    var url: String? = null,
    var isSelect: Boolean = false
)
