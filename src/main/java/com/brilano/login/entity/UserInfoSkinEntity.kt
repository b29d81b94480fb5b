package com.brilano.login.entity

import com.brilano.entity.UserInfoEntity

/**
 * 注册/第三方登录返回：用户信息包在 userinfo 下
 */
class UserInfoSkinEntity(
    var userinfo: UserInfoEntity? = null
)
