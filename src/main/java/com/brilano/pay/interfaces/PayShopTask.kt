package com.brilano.pay.interfaces

import android.app.Activity

/**
 * Payment entry points. The Boolean the callback gets reports whether payment succeeded.
 */
interface PayShopTask {

    /**
     * 支付宝支付
     * @param activity 当前context
     * @param orderInfo 支付宝生成的支付订单,
     * @param callback 回调 是否成功
     */
    fun aliPay(activity: Activity?, orderInfo: String?, callback: (Boolean) -> Unit)

    /**
     * 微信支付
     *
     * @param activity 当前context
     * @param orderInfo 微信生成的支付订单
     * @param callback 回调 是否成功
     */
    fun wxPay(activity: Activity?, orderInfo: String?, callback: (Boolean) -> Unit)

    /**
     * 统一支付方式
     *
     * @param activity 当前context
     * @param orderInfo 生成的支付订单,
     * @param payType 支付类型
     * @param callback 回调 是否成功
     */
    fun payOrder(activity: Activity?, orderInfo: String?, payType: Int, callback: (Boolean) -> Unit)

    /**
     * 对接移动端app支付
     *
     * @param activity 当前context
     * @param orderInfo 生成的支付订单
     * @param callback 回调 是否成功
     */
    fun appPay(activity: Activity?, orderInfo: String?, callback: (Boolean) -> Unit)

    /**
     * 取消支付
     */
    fun cancel()

}
