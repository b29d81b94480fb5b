/*
 * Shows ShopInfoEntity items in item_shop_sort_content rows. Each row gets the price, the
 * flatPattern image and the store name, and the binding steps match the search content adapter.
 * Holders find their views once, and bind fills them with no click handling or stored state.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.shop.R
import com.brilano.shop.entity.ShopInfoEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class ShopSortContentAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopInfoEntity, ShopSortContentAdapter.ViewHolder>(context, type) {


    override fun getLayoutId(viewType: Int): Int = R.layout.item_shop_sort_content

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated against the parent without attaching it, and RecyclerView attaches
        // it later.
        val inflate = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(inflate)
    }


    /**
     * Returns before any view is touched when the holder or entity is null.
     */
    override fun bind(holder: ViewHolder?, entity: ShopInfoEntity?, pos: Int) {
        if (holder == null || entity == null) {
            return
        }
        // getNotNullParam wraps price and storeName before display, and flatPattern goes straight
        // to GlideUtils.
        holder.tvMoney?.text = StringUtils.getNotNullParam(entity.price)
        GlideUtils.displayImage(holder.ivShop, entity.flatPattern)
        holder.tvTitle?.text = StringUtils.getNotNullParam(entity.storeName)
    }


    /**
     * findViewById returns null for any id missing from item_shop_sort_content, so each field is
     * nullable and bind reaches them through safe calls.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvMoney: AppCompatTextView?
        val ivShop: AppCompatImageView?
        val tvTitle: AppCompatTextView?

        init {
            tvMoney = itemView.findViewById(R.id.tv_money)
            ivShop = itemView.findViewById(R.id.iv_shop)
            tvTitle = itemView.findViewById(R.id.tv_title)
        }
    }
}
