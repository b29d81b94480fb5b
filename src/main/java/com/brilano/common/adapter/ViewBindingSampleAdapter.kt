/*
 * Supplies pages to a banner view. Each page uses the item_banner_mode layout, is wrapped in a
 * ViewBindingViewHolder and shows the BannerEntity's linkUrl as an image. bindData only acts on
 * holders of the type made in createViewHolder.
 */
package com.brilano.common.adapter

import android.view.View
import android.view.ViewGroup
import com.brilano.common.R
import com.brilano.common.databinding.ItemBannerModeBinding
import com.brilano.common.entity.BannerEntity
import com.brilano.utils.GlideUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ViewBindingSampleAdapter : BaseBannerAdapter<BannerEntity>() {

    override fun createViewHolder(
        parent: ViewGroup, itemView: View, viewType: Int
    ): BaseViewHolder<BannerEntity> {
        // bind attaches to the itemView the library has already inflated instead of inflating the
        // layout again.
        val viewBinding = ItemBannerModeBinding.bind(itemView)
        return ViewBindingViewHolder(viewBinding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_mode
    }

    override fun bindData(holder: BaseViewHolder<BannerEntity>?, data: BannerEntity?, position: Int,
                          pageSize: Int) {
        if (holder is ViewBindingViewHolder) {
                GlideUtils.displayImage(holder.viewBinding.bannerImage, data?.linkUrl)
        }
    }
}
