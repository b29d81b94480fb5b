/*
 * Comment section of the product detail page. It shows the total count in full-width parentheses
 * and fills at most two ShopCommentView children from the start of the list. The "see all" tap is
 * wired once in initView and forwarded to onShopLookAllCommentClickListener.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.databinding.ViewShopDetailCommentBinding
import com.brilano.shop.entity.ShopCommentOutEntity
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

/**
 * Description : 商品评论内容
 */
class ShopDetailCommentView : BaseLinearLayout<ViewShopDetailCommentBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initView(context: Context, attrs: AttributeSet?) {
        binding.apply {
            // The lambda reads the property when the tap happens, so assigning the callback after
            // initView still takes effect.
            llCommentAll.setOnClickListener {
                onShopLookAllCommentClickListener()
            }

        }

    }

    var onShopLookAllCommentClickListener: () -> Unit = {}

    override fun createView(): ViewShopDetailCommentBinding {
        return ViewShopDetailCommentBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * A null detail leaves the earlier values on screen. For example, a total of 12 is shown as
     * "（12）".
     */
    fun updateShopDetailCommentUI(detail: ShopCommentOutEntity?) {
        binding.apply {
            if (detail == null) {
                return
            }
            tvCommentSum.text =
                StringUtils.getNotNullParam(
                    StringUtils.getStringBuilder().append("（")
                        .append(detail.total).append("）").toString()
                )
            // A null list counts as size 0. The first child is filled but its visibility is not
            // changed here.
            if ((detail.list?.size ?: 0) > 0) {
                viewCommentOne.updateShopDetailCommentUI(detail.list?.get(0))
            }
            if ((detail.list?.size ?: 0) > 1) {
                // The second child is made visible only when there are at least two entries. It is
                // never hidden again if a later call has fewer.
                viewCommentTwo.hasVisibility()
                viewCommentTwo.updateShopDetailCommentUI(detail.list?.get(1))
            }
        }
    }


}
