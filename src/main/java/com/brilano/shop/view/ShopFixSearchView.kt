/*
 * A search bar that takes no typing: it inflates its own layout, and a tap on its search label
 * opens the shop search page.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.router.KRouter
import com.brilano.shop.databinding.ViewShopFixSearchBinding
import com.brilano.view.base.BaseLinearLayout

/**
 * 搜索内容
 */
class ShopFixSearchView : BaseLinearLayout<ViewShopFixSearchBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    override fun createView(): ViewShopFixSearchBinding {
        // Passing true attaches the inflated layout directly to this view, so the binding's root
        // becomes its child.
        return ViewShopFixSearchBinding.inflate(LayoutInflater.from(context),this,true)

    }

    override fun initView(context: Context, attrs: AttributeSet?) {

    }

    override fun initListener() {
        binding?.tvSearch?.setOnClickListener {
            KRouter.push("/module_shop/shop_search")
        }

    }


}
