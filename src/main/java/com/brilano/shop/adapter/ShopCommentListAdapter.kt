/*
 * Shows ShopCommentEntity items as rows that each hold one ShopCommentView. The adapter only
 * inflates item_shop_comment_list and hands the whole entity to updateShopDetailCommentUI, which
 * handles every field.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.shop.R
import com.brilano.shop.entity.ShopCommentEntity
import com.brilano.shop.view.ShopCommentView

class ShopCommentListAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopCommentEntity, ShopCommentListAdapter.ViewHolder>(context, type) {


    override fun getLayoutId(viewType: Int): Int = R.layout.item_shop_comment_list

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflate = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(inflate)
    }


    /**
     * A null holder or entity returns early, and nothing is drawn for that position.
     */
    override fun bind(holder: ViewHolder?, entity: ShopCommentEntity?, pos: Int) {
        if (holder == null || entity == null) {
            return
        }
        holder.viewShopComment?.updateShopDetailCommentUI(entity)
    }


    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * This is null if the layout has no view_shop_comment, and bind then does nothing.
         */
        val viewShopComment: ShopCommentView?

        init {
            viewShopComment = itemView.findViewById(R.id.view_shop_comment)
        }
    }
}
