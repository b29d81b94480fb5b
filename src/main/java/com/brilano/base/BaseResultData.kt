package com.brilano.base

import com.google.gson.annotations.SerializedName

/**
 * 接口返回数据的统一外层：code 为 Constant.HTTP_SUCCESS 时 data 有效，否则 message 说明原因。
 * The converter's fallback body names the message "msg", so both keys are read.
 */
class BaseResultData<T>(
    var code: Int = 0,
    @SerializedName(value = "message", alternate = ["msg"])
    var message: String? = null,
    var data: T? = null
)
