/*
 * A search box you can type in: its inner edit field reports focus changes, which switch the root
 * background between selected and unselected drawables, and text changes, which are forwarded to
 * onChangeTextCallback. The current input can be read at any time through text.
 */
package com.brilano.shop.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.shop.R
import com.brilano.shop.databinding.ViewShopSearchBinding
import com.brilano.view.base.BaseLinearLayout

/**
 * 搜索内容
 */
class ShopSearchView : BaseLinearLayout<ViewShopSearchBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    /**
     * Defaults to a no-op. Because it is read on each change, a handler assigned later still
     * receives every later edit.
     */
    var onChangeTextCallback: (String) -> Unit = {

    }

    override fun createView(): ViewShopSearchBinding {
        return ViewShopSearchBinding.inflate(LayoutInflater.from(context),this,true)
    }

    override fun initView(context: Context, attrs: AttributeSet?) {

    }

    override fun initListener() {
        binding?.etvSearch?.setOnFocusCallback {
            updateFocusUI(it)
        }
        binding?.etvSearch?.setOnChangeTextCallback {
            onChangeTextCallback.invoke(it)
        }
    }

    private fun updateFocusUI(hasFocus: Boolean) {
        if(hasFocus){//选中
            binding?.rlRoot?.setBackgroundResource(R.drawable.ic_search_select_ground)


        }else{//未选中
            binding?.rlRoot?.setBackgroundResource(R.drawable.ic_shop_search_white_ground)

        }
    }

    val text:String
    get() {
        // Gives an empty string when the binding, the field or its text is null or empty.
        return if (TextUtils.isEmpty(binding?.etvSearch?.text)){
            ""
        }else{
            binding.etvSearch.text.toString()
        }
    }

}
