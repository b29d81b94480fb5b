/*
 * Shows a list of MenuEntity items in a RecyclerView that uses a single row layout.
 * onCreateViewHolder inflates that layout, the ViewHolder looks up its content view once, and bind
 * passes each entry's url and name into that view.
 */
package com.brilano.module.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.MenuEntity
import com.brilano.module.R
import com.brilano.module.view.HomeCatalogueContentView

/**
 * 目录
 */
class HomeCatalogueAdapter(
    context: Context, type: Any
) : BaseRecyclerViewAdapter<MenuEntity, HomeCatalogueAdapter.ViewHolder>(context, type) {

    companion object {
        /**
         * 热门浏览
         */
        const val RECENTLY_HOT = 0

        /**
         * 最新上架
         */
        const val RECENTLY_NEW = 1
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_catalogue
    }

    override fun bind(holder: ViewHolder?, entity: MenuEntity?, position: Int) {
        // A null holder or entity leaves the row untouched, so a recycled view keeps its previous
        // content.
        if (holder == null || entity == null) return
        holder.viewCatalogueContent?.updateUI(entity.url, entity.name)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * This is null if the inflated layout has no view with this id, and bind then skips the
         * update through the safe call.
         */
        val viewCatalogueContent: HomeCatalogueContentView? =
            itemView.findViewById(R.id.view_catalogue_content)
    }

}
