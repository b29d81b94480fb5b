/*
 * Pays a shop order by channel: payOrder maps a numeric type to the Alipay, WeChat or balance
 * flow. Each flow that does work builds a JSON body from orderNo and fixed channel fields, passes
 * it through requestStartDateTransform and asks getPayOrder for the server's pay order. For
 * Alipay, the alipayRequest string from that order goes to getAliPay, and the SDK's status decides
 * the outcome. The caller's block is only called with true on a confirmed payment or a successful
 * balance order.
 */
package com.brilano.pay.app

import android.app.Activity
import android.text.TextUtils
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.pay.R
import com.brilano.pay.base.BasePayTask
import com.brilano.pay.entity.PayResult
import com.brilano.pay.entity.ShopPayEntity
import com.brilano.pay.entity.ShopPayResultEntity
import com.brilano.pay.repository.PayRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * @Description 支付订单任务
 **/
class ShopPayTask : BasePayTask() {

    /**
     * Resolved lazily from Koin, so the first access on the IO thread triggers the lookup.
     */
    private val repository: PayRepository by KoinJavaComponent.inject(PayRepository::class.java)

    /**
     * Runs on IO, and any thrown exception, including a null activity hitting the !! operator,
     * becomes a null result through getOrNull. The message is the localized success or failure
     * text with the memo appended.
     */
    suspend fun getAliPay(activity: Activity?, orderInfo: String?): ShopPayResultEntity? {
        return withContext(Dispatchers.IO) {
            runCatching {
                val result = repository.getAliPay(activity!!, StringUtils.getNotNullParam(orderInfo))
                val payResult = PayResult(result)
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                val memo = payResult.memo

                // Only status "9000" counts as success, so any other status, such as "6001",
                // produces a failed entity with the pay_failed text.
                if (TextUtils.equals(resultStatus, "9000")) {
                    return@runCatching ShopPayResultEntity(
                        true, resultInfo,
                        "${activity?.getString(R.string.pay_success)}${
                            StringUtils.getNotNullParam(memo)
                        }"
                    )
                } else {
                    return@runCatching ShopPayResultEntity(
                        false, resultInfo,
                        "${activity?.getString(R.string.pay_failed)}${
                            StringUtils.getNotNullParam(memo)
                        }"
                    )
                }
            }.getOrNull()
        }
    }


    /**
     * Returns the entity only for code 200; every other path returns null after showing feedback.
     * The HTTP dialog is dismissed once the request finishes, whatever the outcome.
     */
    suspend fun getPayOrder(body: RequestBody): ShopPayEntity? {
        var payEntity: ShopPayEntity? = null
        val data = withContext(Dispatchers.IO) {
            runCatching {
                repository.getPayOrder(body)
            }.getOrNull()
        }
        dismissHttpDialog()
        if (data is BaseResultData<*>) {
            when {
                data.code != null && data.code == 200 -> {
                    payEntity = data.data as ShopPayEntity?
                }
                // A 401 still yields null; the caller only sees no order.
                data.code != null && data.code == 401 -> {
                    val activity = ActivityStackManager.getTopActivity()
                    // Without a top activity, or when already on a login page, no login is opened
                    var isLogin = true
                    if (activity != null) {
                        isLogin = activity.javaClass.name.contains("com.brilano.login.activity")
                    }
                    if (!isLogin) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()
                ?.getString(com.brilano.base.R.string.app_http_fail))
        }

        return payEntity
    }

    /**
     * 使用支付宝
     */
    override fun aliPay(activity: Activity?, orderNo: String?, block: (Boolean) -> Unit) {
        // Runs in the base class's coroutineScope. If no pay order comes back, the coroutine ends
        // without calling block, because getPayOrder has already shown the error.
        coroutineScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("from", "app")
            jsonObject.put("orderNo", orderNo)
            jsonObject.put("payChannel", "appAliPay")
            jsonObject.put("payType", "alipay")
            val payOrderBody = requestStartDateTransform(jsonObject.toString())
            val orderEntity = getPayOrder(payOrderBody) ?: return@launch

            // 支付宝支付
            val alipayResult = getAliPay(activity, orderEntity?.alipayRequest)
            // A null result means the SDK call threw. Both failure branches only toast and never
            // call block with false.
            if (alipayResult != null) {
                if (alipayResult.isPaySuccess) {
                    block(true)
                } else {
                    ToastUtils.toast(StringUtils.getNotNullParam(alipayResult.message))
                }
            } else {
                ToastUtils.toast("支付失败")
            }
        }
    }

    /**
     * 使用微信
     */
    override fun wxPay(activity: Activity?, orderNo: String?, block: (Boolean) -> Unit) {

    }

    /**
     * For balance payment, creating the pay order counts as completing it, so block gets true
     * exactly when getPayOrder returns an entity.
     */
    override fun appPay(activity: Activity?, orderNo: String?, block: (Boolean) -> Unit) {
        coroutineScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("from", "app")
            jsonObject.put("orderNo", orderNo)
            jsonObject.put("payChannel", "weixinAppAndroid")
            jsonObject.put("payType", "yue")
            val payOrderBody = requestStartDateTransform(jsonObject.toString())
            val orderEntity = getPayOrder(payOrderBody)
            block(orderEntity != null)
        }
    }

    /**
     * Any type other than 1, 2 or 3 matches no branch, so nothing runs and block is never called.
     */
    override fun payOrder(activity: Activity?, orderNo: String?, type: Int, block: (Boolean) -> Unit) {
        when (type) {
            1 -> {
                /** 1.支付宝支付 **/
                aliPay(activity, orderNo ,block)
            }
            2 -> {
                /** 2.微信支付 **/
                wxPay(activity, orderNo ,block)
            }
            3 -> {
                /** 3.余额支付 **/
                appPay(activity, orderNo, block)
            }
        }
    }


}
