/*
 * Holds app-wide settings: server and socket addresses, the HTTP result codes that
 * BaseViewModel.transformDate compares against, paging sizes, agreement page addresses and runtime
 * flags. The var fields are shared mutable state that any caller can change. channelCode is read
 * from BaseApplication.instance when the object is first initialized, so that instance must exist
 * before any member of Constant is first touched.
 */
package com.brilano.base

import com.brilano.utils.AppUtils
import com.brilano.utils.StringUtils

/**
 * Kotlin initializes the object once, on first access, and that is when the channelCode lookup
 * runs.
 */
object Constant {
    //服务请求环节
    var BASE_URL: String = "https://app.shop.example"

    //Http接口返回示例
    const val HTTP_SUCCESS = 200
    /**
     * When a result carries this code, transformDate pushes the login screen instead of showing
     * the failure message.
     */
    const val HTTP_TOKEN_INVALID = 401

    //服请求分页起始页码
    const val PAGE_FIRST_DEFAULT = 1

    //请求列表分页量
    const val PAGE_LIMIT = 12
    const val MAX_PAGE_LIMIT = 60

    //渠道代码
    var channelCode: String = StringUtils.getNotNullParam(AppUtils.getChannel(BaseApplication.instance))

    //用户登录客服ID
    const val CHAT_SERVICE_USER_ID = "1000000001"

    //用户注册协议
    const val USER_REGISTER_PROTOCOL = "https://shop.example/agreement.html"

    //用户协议
    const val USER_PROTOCOL = "https://shop.example/agreement.html"

    //用户备案号
    const val USER_REMARK_PROTOCOL = "https://beian.miit.gov.cn"

    //隐私协议
    const val USER_PRIVACY_PROTOCOL = "https://www.shop.example/privacy.html"

    //分享隐私协议
    const val USER_PRIVACY_SHARE_PROTOCOL = "https://www.shop.example/sharelist.html"

    //隐私信息采集清单
    const val USER_PRIVACY_GATHER_PROTOCOL = "https://www.shop.example/sharelist.html"

    //设备是否有网络
    var IS_HAVE_NET = true

    //设备OAID
    var OAID: String? = ""

    //用户锁定状态参考指标
    const val NORMAL_USER = 0
    const val UN_LOCK_USER = 1

    //最多观看广告次数
    var MAX_AD_SEE_SUM: Int = 1

    //观看视频锁定时长
    var AD_LOCK_VIDEO_SUM: Int = 1

    //订单跳转Tab
    const val ORDER_PAY_PAGE = 1

    //图片链接域名
    const val BASE_IMAGE_URL = "https://app.shop.example"

    //长连接地址
    var BASE_SOCKET_URL = "ws://app.shop.example/im"
}
