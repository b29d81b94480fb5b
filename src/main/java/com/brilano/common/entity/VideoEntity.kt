package com.brilano.common.entity

/**
 * 视频：is_vip 为 "1" 时需会员，unlock 为 1 时已解锁
 */
class VideoEntity(
    var is_vip: String? = null,
    var unlock: Int? = null
)
