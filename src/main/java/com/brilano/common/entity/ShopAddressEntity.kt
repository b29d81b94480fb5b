package com.brilano.common.entity

import java.io.Serializable

/**
 * 收货地址（经路由与事件传递，故可序列化）
 */
class ShopAddressEntity(
    var id: String? = null,
    var realName: String? = null,
    var phone: String? = null,
    var province: String? = null,
    var city: String? = null,
    var cityId: String? = null,
    var district: String? = null,
    var detail: String? = null,
    var isDefault: Boolean = false
) : Serializable
