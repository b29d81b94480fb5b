/*
 * Holds one image and one caption, inflated into this layout by createView and filled by updateUI
 * from optional values.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.module.databinding.ViewHomeCatalogueContentBinding
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

/**
 * 首页专区展示
 */
class HomeCatalogueContentView : BaseLinearLayout<ViewHomeCatalogueContentBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createView(): ViewHomeCatalogueContentBinding {
       // Passing true attaches the inflated layout to this view, so no separate addView call is
       // needed.
       return ViewHomeCatalogueContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView(context: Context, attrs: AttributeSet) {
    }

    /**
     * Both arguments default to null; the text goes through StringUtils.getNotNullParam before
     * reaching the TextView, while the image URL goes to GlideUtils as given.
     */
    fun updateUI(imageUrl: String? = null, text: String? = null) {
        GlideUtils.displayOriginImage(binding.ivContent, imageUrl)
        binding.tvContent.text = StringUtils.getNotNullParam(text)
    }
}
