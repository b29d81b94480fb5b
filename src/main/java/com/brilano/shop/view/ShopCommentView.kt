/*
 * Shows one product comment: it hides the text when it is empty, rebuilds a row of star icons from
 * the score, and fills in the comment, the nickname with the time, and the avatar. createView
 * inflates the binding and attaches it to this layout. updateShopDetailCommentUI is the only data
 * entry point, and ShopDetailCommentView calls it for each of its two child views. Each call
 * clears and rebuilds the star row, so binding again replaces the icons instead of adding more.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.R
import com.brilano.shop.databinding.ViewShopCommentBinding
import com.brilano.shop.entity.ShopCommentEntity
import com.brilano.utils.DisplayUtil
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class ShopCommentView : BaseLinearLayout<ViewShopCommentBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createView(): ViewShopCommentBinding {
        return ViewShopCommentBinding.inflate(LayoutInflater.from(context), this, true)
    }


    override fun initView(context: Context, attrs: AttributeSet?) {


    }

    /**
     * A null detail returns at once and leaves whatever an earlier call showed.
     */
    fun updateShopDetailCommentUI(detail: ShopCommentEntity?) {
        binding.apply {
            if (detail == null) {
                return
            }
            if (StringUtils.isEmpty(detail.comment)) {
                tvContent.hasGone()
            } else {
                tvContent.hasVisibility()
            }
            // A null score counts as 0 and anything above 5 is capped, so 7 gives 5 filled stars
            // and 0 empty ones, and 3 gives 3 filled and 2 empty. Only the upper bound is clamped:
            // -1 draws no filled stars and 6 empty ones.
            var score = detail.score ?: 0
            if (score > 5) {
                score = 5
            }
            val notScore = 5 - score
            // Clearing first keeps the row at exactly five icons for scores in 0..5 when the same
            // view is bound again.
            llScore.removeAllViews()
            for (i in 0 until score) {
                val imageView = AppCompatImageView(context)
                imageView.setImageResource(R.drawable.shop_star)
                // Each star is a 10dp square, converted to pixels for the current screen density.
                val layoutParams = LinearLayout.LayoutParams(
                    DisplayUtil.dip2px(
                        context,
                        10F
                    ), DisplayUtil.dip2px(context, 10F)
                )
                // The 4.5dp gap goes only between filled stars, so the first icon sits flush left.
                if (i > 0) {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 4.5f)
                }
                imageView.layoutParams = layoutParams
                llScore.addView(imageView)
            }
            if (notScore > 0) {
                for (i in 0 until notScore) {
                    val imageView = AppCompatImageView(context)
                    imageView.setImageResource(R.drawable.shop_un_star)
                    val layoutParams = LinearLayout.LayoutParams(
                        DisplayUtil.dip2px(
                            context,
                            10F
                        ), DisplayUtil.dip2px(context, 10F)
                    )
                    // Both branches set the same 4.5dp margin, so every empty star is offset,
                    // including the first one when the score is 0.
                    if (score > 0) {
                        layoutParams.leftMargin = DisplayUtil.dip2px(context, 4.5f)
                    } else {
                        layoutParams.leftMargin = DisplayUtil.dip2px(context, 4.5f)
                    }
                    imageView.layoutParams = layoutParams
                    llScore.addView(imageView)
                }
            }
            // The text is set even when tvContent was hidden above, so the two steps can run in
            // either order.
            tvContent.text = StringUtils.getNotNullParam(detail.comment)
            // The nickname and the creation time are shown as one string, separated by two spaces.
            tvPhone.text =
                StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(detail.nickname))
                    .append("  ").append(StringUtils.getNotNullParam(detail.createTime)).toString()
            GlideUtils.displayAvatar(ivAvatar, detail.avatar)


        }


    }


}
