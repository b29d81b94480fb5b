/*
 * Payment screen for a shop order, opened by route with the amount, order number and a view type
 * as extras. initActivity splits the amount into three display strings. Tapping pay hands the
 * order number to a lazily made pay task whose Boolean result decides what follows. On success the
 * screen either posts a refresh event or opens the order list.
 */
package com.brilano.pay.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.event.OrderRefreshEventEntity
import com.brilano.pay.app.ShopPayTask
import com.brilano.pay.databinding.ActivityShopPayBinding
import com.brilano.pay.interfaces.PayShopTask
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import org.greenrobot.eventbus.EventBus

@Route(path = "/module_pay/shop_pay_activity")
class ShopPayActivity : BaseActivity<ActivityShopPayBinding>() {

    @JvmField
    @Autowired
    var viewType: Int? = 0

    @JvmField
    @Autowired
    var payMoney: String? = null

    @JvmField
    @Autowired
    var orderNo: String? = null

    private val payTask: PayShopTask by lazy {
        ShopPayTask()
    }

    override fun getClassName(): String {
        return ShopPayActivity::class.java.name
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            tvMoney.text = StringUtils.getEliminateDot(payMoney)
            tvMoneyDesc.text = StringUtils.getEliminateDotAfter(payMoney)
            tvSubmitMoney.text = StringUtils.getEliminateTwoDot(payMoney)
        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener { finish() }
            llPay.setOnClickListener {
                // The screen closes whatever the result; only a true result leads to the refresh
                // event or the jump.
                payTask.payOrder(this@ShopPayActivity, StringUtils.getNotNullParam(orderNo), 1) {
                    finish()
                    if (it) {
                        // With viewType 1 a refresh event is posted; any other value, including
                        // null, opens the order list with currentPage 1 instead.
                        if (viewType == 1) {
                            EventBus.getDefault().post(OrderRefreshEventEntity(true))
                        } else {
                            KRouter.push(
                                "/module_order/order_list",
                                mapOf("currentPage" to 1)
                            )
                        }
                        finish()
                    }
                }

            }
        }
    }

    override fun createView(inflater: LayoutInflater): ActivityShopPayBinding {
        return ActivityShopPayBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading payTask here creates it if payment was never started, so cancel is called on a
        // real task.
        payTask.cancel()
    }
}
