/*
 * Fills list rows from ShopCarEntity items and passes taps on each row's two count buttons back to
 * the owner. onCreateViewHolder inflates item_shop_car_list, and the ViewHolder looks up its views
 * once. bind then writes the entity's select state, image, price, store name and cartNum into
 * those views. The adapter changes no data itself: the owner assigns onAddShopCarCallback and
 * onJShopCarCallback and updates the items, and a row must be bound again before its count or
 * icons change.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.ShopCarEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.R
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class ShopCarListAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopCarEntity, ShopCarListAdapter.ViewHolder>(context, type) {

    //点击加号
    var onAddShopCarCallback: ((pos: Int) -> Unit) = {}

    //点击减号
    var onJShopCarCallback: ((pos: Int) -> Unit) = {}

    override fun getLayoutId(viewType: Int): Int = R.layout.item_shop_car_list

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params resolve against it.
        val inflate = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(inflate)
    }


    /**
     * A null holder or entity returns before any view is touched.
     */
    override fun bind(holder: ViewHolder?, entity: ShopCarEntity?, pos: Int) {
        if (holder == null || entity == null) {
            return
        }
        // Exactly one of the two icons gets hasVisibility and the other gets hasGone, so both
        // branches must change together if the layout changes.
        if (entity.isSelect) {
            holder.ivSelect?.hasVisibility()
            holder.ivUnSelect?.hasGone()
        } else {
            holder.ivUnSelect?.hasVisibility()
            holder.ivSelect?.hasGone()
        }
        // The listeners are replaced on every bind, so a recycled row reports the position it was
        // last bound with.
        holder.tvJ?.setOnClickListener {
            onJShopCarCallback(pos)
        }
        holder.tvAdd?.setOnClickListener {
            onAddShopCarCallback(pos)
        }
        GlideUtils.displayImage(holder.ivImage, entity.image)
        // Two StringUtils calls turn the same price into separate texts for tvMoney and
        // tvMoneyAfter.
        holder.tvMoney?.text = StringUtils.getEliminateDot(entity.price)
        holder.tvMoneyAfter?.text = StringUtils.getEliminateDotAfter(entity.price)
        holder.tvTitle?.text = StringUtils.getNotNullParam(entity.storeName)
        // cartNum is shown as its plain decimal string, for example 3 becomes "3".
        holder.tvSum?.text = entity.cartNum.toString()
    }


    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view field is nullable because findViewById returns null when the id is not in the
         * inflated layout; bind uses safe calls, so a missing view is skipped.
         */
        val ivSelect: AppCompatImageView?
        val ivUnSelect: AppCompatImageView?
        val ivImage: AppCompatImageView?
        val tvTitle: AppCompatTextView?
        val tvMoney: AppCompatTextView?
        val tvMoneyAfter: AppCompatTextView?
        val tvSum: AppCompatTextView?
        val tvJ: AppCompatTextView?
        val tvAdd: AppCompatTextView?

        init {
            ivSelect = itemView.findViewById(R.id.iv_select)
            ivUnSelect = itemView.findViewById(R.id.iv_unselect)
            ivImage = itemView.findViewById(R.id.iv_image)
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvMoney = itemView.findViewById(R.id.tv_money)
            tvMoneyAfter = itemView.findViewById(R.id.tv_money_after)
            tvSum = itemView.findViewById(R.id.tv_sum)
            tvJ = itemView.findViewById(R.id.tv_j)
            tvAdd = itemView.findViewById(R.id.tv_add)
        }
    }
}
