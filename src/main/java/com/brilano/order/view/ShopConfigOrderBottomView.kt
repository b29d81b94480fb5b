/*
 * Bottom bar of an order confirmation that shows an amount and forwards buy taps. The amount comes
 * from either of two overloads of updateDataUI: one sums the items itself, the other shows a price
 * it is given. Buy taps go to onBuyShopCallBack.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.extension.hasVisibility
import com.brilano.order.databinding.ViewShopConfigOrderBottomBinding
import com.brilano.order.entity.ConfigOrderInfoEntity
import com.brilano.utils.AppUtils
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class ShopConfigOrderBottomView : BaseLinearLayout<ViewShopConfigOrderBottomBinding> {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun createView(): ViewShopConfigOrderBottomBinding {
        return ViewShopConfigOrderBottomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
    }

    override fun initListener() {
        binding.tvBuy.setOnClickListener {
            // Taps that AppUtils.isFastDoubleClick flags are dropped, so a quick double tap
            // triggers one purchase.
            if (AppUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            onBuyShopCallBack()
        }
    }

    var onBuyShopCallBack: () -> Unit = {}

    /**
     * Adds payNum times price for each item: payNum 2 at "9.5" plus payNum 1 at "3" gives 22.0. A
     * null list gives 0.0, and each price must parse as a number.
     */
    fun updateDataUI(mData: List<ConfigOrderInfoEntity>?) {
        binding.llMoney.hasVisibility()
        var money = 0.0
        mData?.forEach {
            val payNum = it?.payNum?.toDouble() ?: 0.0
            val price = it?.price ?: "0"
            money += payNum * price.toDouble()
        }
        binding.tvMoney.text = StringUtils.getStringBuilder()
            .append("￥")
            .append(StringUtils.getDouble(money))
            .toString()
    }

    /**
     * A null price falls back to "0.00".
     */
    fun updateDataUI(mPrice: String?) {
        binding.llMoney.hasVisibility()
        binding.tvMoney.text = StringUtils.getStringBuilder()
            .append("￥")
            .append(StringUtils.getNotNullParam(mPrice, "0.00"))
            .toString()
    }
}
