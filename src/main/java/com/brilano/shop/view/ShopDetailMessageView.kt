/*
 * Header of the product detail page: it shows the price through two text views, the product name
 * and a delivery address. It keeps the last address passed to updateShopDetailAddress and returns
 * it from getAddressData. A tap on the address row passes that address to onUpdateAddressCallBack,
 * and the host can later push a new address back through updateShopDetailAddress.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.databinding.ViewShopDetailMessageBinding
import com.brilano.shop.entity.ShopDetailEntity
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

/**
 * Description : 商品展示页面头部信息
 */
class ShopDetailMessageView : BaseLinearLayout<ViewShopDetailMessageBinding> {
    /**
     * Stays null until updateShopDetailAddress is called, and is what the address tap reports.
     */
    private var mAddressEntity: ShopAddressEntity ?= null

    override fun initView(context: Context, attrs: AttributeSet?) {

    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createView(): ViewShopDetailMessageBinding {
        return ViewShopDetailMessageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var onUpdateAddressCallBack: (address:ShopAddressEntity?) -> Unit = {}

    fun getAddressData():ShopAddressEntity ?{
       return mAddressEntity
    }

    override fun initListener() {
        binding.llAddress.setOnClickListener {
            onUpdateAddressCallBack(mAddressEntity)
        }
    }

    /**
     * A null entity changes nothing, and the money row becomes visible only once data has been
     * bound.
     */
    fun updateShopDetailUI(shopDetailBean: ShopDetailEntity?) {
        binding.apply {
            if (shopDetailBean == null) {
                return
            }
            llMoney.hasVisibility()
            // The same price value feeds tvMoney and tvMoneyAfter through two separate StringUtils
            // helpers.
            tvMoney.text = StringUtils.getEliminateDot(shopDetailBean.productInfo?.price)
            tvMoneyAfter.text =
                StringUtils.getEliminateDotAfter(shopDetailBean.productInfo?.price)
            tvTitle.text = StringUtils.getNotNullParam(shopDetailBean.productInfo?.storeName)
        }
    }

    /**
     * The address is stored even when it is null, so getAddressData then returns null. Province,
     * city, district and detail are joined in that order, with no separators between them.
     */
    fun updateShopDetailAddress(addressEntity: ShopAddressEntity?) {
        mAddressEntity = addressEntity
        binding.apply {
            tvAddress.text =
                StringUtils.getNotNullParam(StringUtils.getStringBuilder()
                    .append(StringUtils.getNotNullParam(addressEntity?.province)).append(
                        StringUtils.getNotNullParam(
                            addressEntity?.city
                        )
                    )
                    .append(StringUtils.getNotNullParam(addressEntity?.district))
                    .append(StringUtils.getNotNullParam(addressEntity?.detail)).toString())
        }

    }
}
