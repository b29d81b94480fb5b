/*
 * Shows a list of MenuEntity labels as rows, marking the selected entry with a visible indicator
 * view and a white background and every other entry with a hidden indicator and a light
 * background. onCreateViewHolder inflates the one layout that getLayoutId returns. ViewHolder
 * looks up its three child views once per row. bind then sets them for each position from the
 * entity's isSelect flag and name.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.MenuEntity
import com.brilano.common.extension.hasInVisibility
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.R
import com.brilano.utils.StringUtils

class ShopSortLabelAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<MenuEntity?, ShopSortLabelAdapter.ViewHolder?>(context, type) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_shop_sort_label
    }

    override fun bind(holder: ViewHolder?, entity: MenuEntity?, position: Int) {
        // A null holder or entity returns before any view is touched, so a recycled row keeps
        // whatever it showed last.
        if (holder == null || entity == null) {
            return
        }
        if (entity.isSelect) {
            holder.viewSelect?.hasVisibility()
            holder.llRoot?.setBackgroundColor(
                ContextCompat.getColor(
                    mContext, R.color.white
                )
            )
        } else {
            // Both branches set the indicator and the background. Rows are reused, so a row that
            // was once selected would otherwise stay white after being rebound to an unselected
            // entry.
            holder.viewSelect?.hasInVisibility()
            holder.llRoot?.setBackgroundColor(
                ContextCompat.getColor(
                    mContext, R.color.color_F9F8F6
                )
            )
        }
        holder.tvLabel?.text = StringUtils.getEliminateDot(entity.name)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * findViewById returns null when the id is absent from the layout, so each field is
         * nullable and bind skips it through safe calls.
         */
        val tvLabel: AppCompatTextView? = itemView.findViewById(R.id.tv_label)
        val viewSelect: View? = itemView.findViewById(R.id.view_select)
        val llRoot: LinearLayout? = itemView.findViewById(R.id.ll_root)
    }

}
