/*
 * A shopping-cart footer with a select-all toggle, a buy button and the total price of the
 * selected items. The toggle is two image views, and only one of them is visible at a time.
 * Tapping the visible one shows the other and passes the new state to onSelectCallback.
 * updateDataUI rebuilds the total from a list and sets the toggle to match it.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.entity.ShopCarEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.databinding.ViewShopCarBottomBinding
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class ShopCarBottomView : BaseLinearLayout<ViewShopCarBottomBinding> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Hides one image and shows the other, so exactly one of the two toggle images stays visible.
     */
    private fun updateSelectButton(isSelect: Boolean) {
        if (isSelect) {
            binding.ivUnselect.hasGone()
            binding.ivSelect.hasVisibility()
        } else {
            binding.ivSelect.hasGone()
            binding.ivUnselect.hasVisibility()
        }

    }

    var onSelectCallback: (Boolean) -> Unit = {}

    override fun initView(context: Context?, attrs: AttributeSet?) {
    }

    override fun createView(): ViewShopCarBottomBinding {
        return ViewShopCarBottomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var onBuyShopCallBack: () -> Unit = {}

    override fun initListener() {
        // Each click flips the toggle locally first, then reports the new state. The host can then
        // select or deselect every row.
        binding.ivSelect.setOnClickListener {
            updateSelectButton(false)
            onSelectCallback(false)
        }
        binding.ivUnselect.setOnClickListener {
            updateSelectButton(true)
            onSelectCallback(true)
        }
        binding.tvBuy.setOnClickListener {
            onBuyShopCallBack()
        }
    }

    /**
     * 设置金额
     */
    fun updateDataUI(mList: MutableList<ShopCarEntity>?) {
        var sumMoney = 0.0
        var num = 0
        mList?.forEach { item ->
            if (item?.isSelect == true) {
                sumMoney += item.cartNum.times((item.price ?: "0").toDouble())
                num++
            }
        }

        // The toggle shows selected only when every item is selected. A null list compares the
        // count with -1, so the toggle shows unselected. An empty list gives 0 == 0, so it shows
        // selected.
        if (num == (mList?.size ?: -1)) {
            updateSelectButton(true)
        } else {
            updateSelectButton(false)
        }

        // The yuan sign is prepended to the total, which StringUtils formats.
        binding.tvMoney.text = StringUtils.getStringBuilder().append("￥").append(StringUtils.getDouble(sumMoney)).toString()
    }

}
