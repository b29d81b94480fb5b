/*
 * A search bar whose text view opens the shop search route when tapped; it needs no other setup,
 * so initView is empty.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.module.databinding.ViewHomeSearchBinding
import com.brilano.router.KRouter
import com.brilano.view.base.BaseLinearLayout

class HomeSearchView : BaseLinearLayout<ViewHomeSearchBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    override fun createView(): ViewHomeSearchBinding{
        return ViewHomeSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView(context: Context, attrs: AttributeSet) {
    }

    override fun initListener() {
        binding.tvSearchContent.setOnClickListener {
            // No parameter map is passed with this route.
            KRouter.push("/module_shop/shop_search")
        }
    }

}
