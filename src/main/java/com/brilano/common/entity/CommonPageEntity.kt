package com.brilano.common.entity

/**
 * 分页数据
 */
class CommonPageEntity<T>(
    var list: T? = null
)
