package com.brilano.entity

/**
 * 登录用户信息
 */
class UserInfoEntity(
    var uid: String? = null,
    var token: String? = null,
    var phone: String? = null,
    var nikeName: String? = null,
    var type: String? = null
)
