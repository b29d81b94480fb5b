/*
 * Fills in the cost breakdown of an order: goods total, freight and coupon. Two methods write the
 * goods total. updateDateUI takes it from the server entity, and updateSumUI recomputes it from
 * the item list. Whichever of the two runs last sets what tvMoney shows.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.order.R
import com.brilano.order.databinding.ViewShopConfigOrderDescBinding
import com.brilano.order.entity.ConfigOrderInfoEntity
import com.brilano.order.entity.ConfigOrderInfoOutEntity
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class ShopConfigOrderDescView : BaseLinearLayout<ViewShopConfigOrderDescBinding> {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun createView(): ViewShopConfigOrderDescBinding {
        return ViewShopConfigOrderDescBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
    }

    override fun initListener() {
    }

    fun updateDateUI(mData: ConfigOrderInfoOutEntity?) {
        binding.tvMoney.text = StringUtils.getStringBuilder()
            .append("￥")
            .append(StringUtils.getEliminateTwoDot(mData?.proTotalFee))
            .toString()
        // A null freight fee shows as "0.00".
        binding.tvFreight.text = StringUtils.getStringBuilder()
            .append("￥")
            .append(StringUtils.getNotNullParam(mData?.freightFee, "0.00"))
            .toString()

        // Without a coupon fee the row shows the shop_no_activity text instead of an amount.
        if (StringUtils.isEmpty(mData?.couponFee)) {
            binding.tvCoupon.text = context.getString(R.string.shop_no_activity)
        } else {
            binding.tvCoupon.text = StringUtils.getStringBuilder()
                .append("￥")
                .append(StringUtils.getNotNullParam(mData?.couponFee, "0.00"))
                .toString()
        }
    }

    /**
     * Sums payNum times price per item. A missing payNum or price counts as zero, and a
     * non-numeric price string throws. The result overwrites the total that updateDateUI set.
     */
    fun updateSumUI(mData: List<ConfigOrderInfoEntity>?) {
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
}
