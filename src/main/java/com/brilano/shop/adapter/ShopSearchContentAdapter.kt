/*
 * Shows ShopInfoEntity items in item_shop_search_content rows with price, flatPattern image and
 * store name. Views are looked up once when a holder is created and are filled on each bind. The
 * adapter has no click handling or state of its own.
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

class ShopSearchContentAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopInfoEntity, ShopSearchContentAdapter.ViewHolder>(context, type) {


    override fun getLayoutId(viewType: Int): Int = R.layout.item_shop_search_content

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val inflate = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(inflate)
    }


    /**
     * A null holder or entity leaves the row's views untouched.
     */
    override fun bind(holder: ViewHolder?, entity: ShopInfoEntity?, pos: Int) {
        if (holder == null || entity == null) {
            return
        }
        // The price goes through getNotNullParam as a single text, whereas the cart adapter splits
        // it across two views.
        holder.tvMoney?.text = StringUtils.getNotNullParam(entity.price)
        GlideUtils.displayImage(holder.ivShop, entity.flatPattern)
        holder.tvTitle?.text = StringUtils.getNotNullParam(entity.storeName)
    }


    /**
     * The fields are nullable because findViewById yields null for ids missing from the layout,
     * and the safe calls in bind then skip those views.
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
