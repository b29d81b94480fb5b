/*
 * Shows a list of ShopEntity rows, where each row's viewType picks one of three layouts: a priced
 * shop card, an empty-order placeholder or a recommendation title. getItemViewType drives both
 * getLayoutId and onCreateViewHolder. Only content rows get a ViewHolder with its views looked up.
 * The other two types get a bare ViewNoDataHolder, and bind fills in only the content rows.
 */
package com.brilano.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.R
import com.brilano.common.entity.ShopEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class ShopRecommendAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopEntity, BaseViewHolder>(context, type) {
    /**
     * A null entry or a null viewType falls back to RECOMMEND_CONTENT, so such rows are drawn as
     * shop cards.
     */
    override fun getItemViewType(position: Int): Int {
        val data: ShopEntity? = mDataList[position]
        return data?.viewType ?: RECOMMEND_CONTENT
    }

    /**
     * Any view type outside the three constants also gets the shop card layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        var layoutId: Int
        when (viewType) {
            RECOMMEND_CONTENT -> layoutId = R.layout.item_shop_recommend
            RECOMMEND_EMPTY_ORDER -> layoutId = R.layout.item_empty_order
            RECOMMEND_TITLE -> layoutId = R.layout.item_shop_recommend_title
            else -> layoutId = R.layout.item_shop_recommend
        }
        return layoutId
    }

    /**
     * True only for the empty-order and title rows, which carry no shop data.
     */
    fun isHeaderView(position: Int): Boolean {
        if (getItemViewType(position) == RECOMMEND_EMPTY_ORDER || getItemViewType(position) == RECOMMEND_TITLE) {
            return true
        }
        return false
    }

    override fun bind(holder: BaseViewHolder?, data: ShopEntity?, position: Int) {
        if (holder == null) return

        // ViewNoDataHolder rows have nothing to fill in and are skipped here.
        if (holder is ViewHolder) {
            //钱
            holder.tvMoney?.text = StringUtils.getEliminateTwoDot(data?.price)
            //商店图片
            GlideUtils.displayImage(holder.ivShop, data?.flatPattern)
            //商店名称
            holder.tvTitle?.text = StringUtils.getNotNullParam(data?.storeName)

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        when (viewType) {
            // Both non-content types share ViewNoDataHolder because their layouts show no entity
            // data.
            RECOMMEND_EMPTY_ORDER -> return ViewNoDataHolder(view)
            RECOMMEND_TITLE -> return ViewNoDataHolder(view)
            else -> return ViewHolder(view)
        }
    }

    /**
     * Views are looked up once, when the holder is created; each one stays null if the inflated
     * layout lacks that id.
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

    class ViewNoDataHolder(itemView: View) : BaseViewHolder(itemView)

    companion object {

        const val RECOMMEND_CONTENT = 0
        const val RECOMMEND_EMPTY_ORDER = 1 //没有数据
        const val RECOMMEND_TITLE = 2 //推荐商店标题

    }

}
