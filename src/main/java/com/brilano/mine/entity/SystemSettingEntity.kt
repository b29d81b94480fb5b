package com.brilano.mine.entity

/**
 * 系统设置行：content 文字，viewType 0 内容 / 1 间隔 / 2 线条 / 3 退出登录
 */
class SystemSettingEntity(
    var content: String? = null,
    var viewType: Int = 0
)
