/*
 * Holds the scheme and host strings and the route paths used to navigate between modules. Each
 * path is a string template of a private module prefix plus a page segment, so SHOP_DETAIL
 * resolves to "/module_shop/shop_detail". Every value is const, which lets a path appear in a
 * @Route annotation, since annotation arguments must be compile-time constants.
 */
package com.brilano.base

object KRouterConstant {

    const val APP_SCHEME = "hainan"
    const val APP_HOST = "www.shop.example"

    /**
     * Written out in full rather than built from MINE_MODULE, so it matches the mine module's
     * other paths only while both spell "/module_mine" the same way.
     */
    const val COMMON_WEB_ACTIVITY = "/module_mine/common_web_activity" //公共的WebView

    private const val LOGIN_MODULE = "/module_login" //登录的模块
    /**
     * The module prefixes are private, so outside code reaches only full paths such as
     * "/module_login/union_login_activity".
     */
    const val UNION_LOGIN_ACTIVITY = "$LOGIN_MODULE/union_login_activity" //统一的登录注册

    private const val MAIN_MODULE = "/module_main" //主页

    const val SPLASH_ACTIVITY="$MAIN_MODULE/splash_activity"
    const val MAIN_ACTIVITY = "$MAIN_MODULE/main_activity" //主页

    private const val PAY_MODULE = "/module_pay" //支付

    const val SHOP_PAY_ACTIVITY = "$PAY_MODULE/shop_pay_activity" //支付首页

    private const val SHOP_MODULE = "/module_shop" //商城模块

    const val SHOP_DETAIL = "$SHOP_MODULE/shop_detail"

    const val SHOP_SEARCH = "$SHOP_MODULE/shop_search"

    const val SHOP_CAR = "$SHOP_MODULE/shop_car"

    const val SHOP_SORT = "$SHOP_MODULE/shop_sort"

    const val SHOP_COMMENT_LIST = "$SHOP_MODULE/shop_comment_list"


    private const val MINE_MODULE = "/module_mine"

    const val SYSTEM_SETTING_ACTIVITY = "$MINE_MODULE/system_setting_activity"

    const val ACCOUNT_SAFE_ACTIVITY = "$MINE_MODULE/account_safe_activity"

    /**
     * Its last segment ends in "_detail" after the activity name, so it does not simply mirror the
     * constant's name as most of the other paths do.
     */
    const val ACCOUNT_SAFE_DETAIL_ACTIVITY = "$MINE_MODULE/account_safe_activity_detail"

    const val ABOUT_MINE_ACTIVITY = "$MINE_MODULE/about_mine_activity" //关于我们

    private const val ORDER_MODULE = "/module_order" //订单中心

    const val SHOP_CONFIG_ORDER = "$ORDER_MODULE/shop_config_order" //商城下单

    const val SHOP_ADDRESS_LIST = "$ORDER_MODULE/shop_address_list" //地址管理

    const val SHOP_ADD_ADDRESS = "$ORDER_MODULE/shop_add_address" //添加地址

    const val SHOP_COMMENT = "$ORDER_MODULE/shop_comment" //商品评论

    const val ORDER_LIST = "$ORDER_MODULE/order_list" //订单列表

    const val ORDER_DETAIL = "$ORDER_MODULE/order_detail" //订单的详情

    const val ORDER_PAY_SUCCESS = "$ORDER_MODULE/order_pay_success" //订单支付成功

    private const val CHAT_MODULE = "/module_chat"
    const val CHAT_SERVICE_ACTIVITY = "$CHAT_MODULE/chat_service_activity"

}
