/*
 * Binds order-configuration rows to a list, showing each item's image, name, quantity and a price
 * split across two text views by StringUtils. Taps on the tv_j and tv_add views are forwarded to
 * two assignable callbacks with the product id, attribute value id and row position. The click
 * listeners read each callback property when the tap happens, so a callback assigned after binding
 * still takes effect.
 */
package com.brilano.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.order.R
import com.brilano.order.entity.ConfigOrderInfoEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class ShopConfigOrderListAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ConfigOrderInfoEntity, ShopConfigOrderListAdapter.ViewHolder>(
        context, type
    ) {
    /**
     * Both callbacks default to empty lambdas, so taps do nothing until the owner assigns them.
     */
    var onAddShopCarCallback: (productId: String?, attrId: String?, position: Int) -> Unit = {_, _, _ ->}
    var onJShopCarCallback: (productId: String?, attrId: String?, position: Int) -> Unit = {_, _, _ ->}

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_shop_config_order_list
    }

    /**
     * If either the holder or the entity is null, the row is left showing whatever it was last
     * bound with.
     */
    override fun bind(holder: ViewHolder?, entity: ConfigOrderInfoEntity?, position: Int) {
        if (holder != null && entity != null) {
            GlideUtils.displayImage(holder.ivImage, entity.image)
            holder.tvSum?.text = entity.payNum.toString()
            holder.tvMoney?.text = StringUtils.getEliminateDot(entity.price)
            holder.tvMoneyAfter?.text = StringUtils.getEliminateDotAfter(entity.price)
            holder.tvTitle?.text = StringUtils.getNotNullParam(entity.productName)
            // The position is captured at bind time and is refreshed only when the row is bound
            // again.
            holder.tvJ?.setOnClickListener {
                onJShopCarCallback.invoke(entity.productId, entity.attrValueId, position)
            }
            holder.tvAdd?.setOnClickListener {
                onAddShopCarCallback.invoke(entity.productId, entity.attrValueId, position)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the list attaches the view itself, while the parent still
        // supplies layout parameters.
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The views are looked up once per holder and are nullable, and bind uses safe calls, so a
         * view missing from the layout is simply skipped.
         */
        val ivImage: AppCompatImageView? = itemView.findViewById(R.id.iv_image)
        val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)
        val tvMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_money)
        val tvMoneyAfter: AppCompatTextView? = itemView.findViewById(R.id.tv_money_after)
        val tvSum: AppCompatTextView? = itemView.findViewById(R.id.tv_sum)
        val tvJ: AppCompatTextView? = itemView.findViewById(R.id.tv_j)
        val tvAdd: AppCompatTextView? = itemView.findViewById(R.id.tv_add)
    }

    companion object
}
