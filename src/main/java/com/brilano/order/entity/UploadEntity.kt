package com.brilano.order.entity

/**
 * 上传图片结果
 */
class UploadEntity(
    var url: String? = null
)
