/*
 * Banner page holder that keeps the generated binding for item_banner_mode and hands its root view
 * to the library's base holder.
 */
package com.brilano.common.adapter

import com.brilano.common.databinding.ItemBannerModeBinding
import com.brilano.common.entity.BannerEntity
import com.zhpan.bannerview.BaseViewHolder

class ViewBindingViewHolder(var viewBinding: ItemBannerModeBinding) :
    BaseViewHolder<BannerEntity>(viewBinding.root)
