/*
 * Binds a list of shops into one row layout where the row's position, not its data, decides which
 * parts are shown. Position 0 shows a header block and hides the shop row. Positions 1 to 4 show
 * the shop row with a rank image, and every later position shows the row without one. The base
 * adapter supplies the items and calls bind for each holder, and taps are passed back through the
 * replaceable onItemClick callback.
 */
package com.brilano.module.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.ShopEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.view.AvoidRepeatClickLinearView
import com.brilano.module.R
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class HomeSortAdapter(context: Context, type: Any) : BaseRecyclerViewAdapter<ShopEntity, HomeSortAdapter.ViewHolder>(context, type) {

    companion object

    /**
     * Does nothing until a caller assigns its own handler, and receives the bound entity even when
     * that entity is null.
     */
    var onItemClick = { _: ShopEntity? -> }

    override fun getLayoutId(viewType: Int): Int {
        // Every viewType inflates the same layout, so bind must set the visibility of every
        // toggled view on each call.
        return R.layout.item_sort_list
    }

    override fun bind(holder: ViewHolder?, entity: ShopEntity?, position: Int) {

        holder?.let {

            // Each branch touches all five toggled views, so a recycled holder keeps no visibility
            // from its last position; for example, a holder reused from position 0 would otherwise
            // keep llRoot hidden.
            when (position) {
                // The first item only shows the top header, not the shop row
                0 -> {
                    it.ivSort?.hasVisibility()
                    it.ivTop?.hasVisibility()
                    it.tvTopTitle?.hasVisibility()
                    it.viewSpace?.hasVisibility()

                    it.llRoot?.hasGone()
                }

                // Branches 1 to 4 differ only in their drawable, so position 3 shows the row with
                // sort_three and the header hidden.
                1 -> {
                    it.ivSort?.hasVisibility()
                    it.llRoot?.hasVisibility()

                    it.ivTop?.hasGone()
                    it.tvTopTitle?.hasGone()
                    it.viewSpace?.hasGone()

                    it.ivSort?.setImageResource(R.drawable.sort_one)
                }

                2 -> {
                    it.ivSort?.hasVisibility()
                    it.llRoot?.hasVisibility()

                    it.ivTop?.hasGone()
                    it.tvTopTitle?.hasGone()
                    it.viewSpace?.hasGone()

                    it.ivSort?.setImageResource(R.drawable.sort_two)
                }

                3 -> {
                    it.ivSort?.hasVisibility()
                    it.llRoot?.hasVisibility()

                    it.ivTop?.hasGone()
                    it.tvTopTitle?.hasGone()
                    it.viewSpace?.hasGone()

                    it.ivSort?.setImageResource(R.drawable.sort_three)
                }

                4 -> {
                    it.ivSort?.hasVisibility()
                    it.llRoot?.hasVisibility()

                    it.ivTop?.hasGone()
                    it.tvTopTitle?.hasGone()
                    it.viewSpace?.hasGone()

                    it.ivSort?.setImageResource(R.drawable.sort_four)
                }

                else -> {
                    // From position 5 on, the rank image is hidden; position 7, for example, shows
                    // only the shop row.
                    it.ivSort?.hasGone()
                    it.llRoot?.hasVisibility()

                    it.ivTop?.hasGone()
                    it.tvTopTitle?.hasGone()
                    it.viewSpace?.hasGone()
                }
            }

            // The listener is set again on each bind, so it always reports the entity for the
            // holder's current position.
            it.llRoot?.setOnClickListener {
                onItemClick(entity)
            }

            // The text and image are filled even at position 0, where llRoot is hidden.
            it.tvMoney?.text = StringUtils.getNotNullParam(entity?.price)

            GlideUtils.displayImage(it.ivShop, entity?.flatPattern)

            it.tvTitle?.text = StringUtils.getNotNullParam(entity?.storeName)

        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Child views are looked up once per holder and may be null, so bind reaches them only through
     * safe calls.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val ivSort: AppCompatImageView? = itemView.findViewById(R.id.iv_sort)
        val ivTop: AppCompatImageView? = itemView.findViewById(R.id.iv_top)
        val tvMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_money)

        val tvTopTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_top_title)
        val viewSpace: View? = itemView.findViewById(R.id.view_space)

        val ivShop: AppCompatImageView? = itemView.findViewById(R.id.iv_shop)
        val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)

        val llRoot: AvoidRepeatClickLinearView? = itemView.findViewById(R.id.ll_root)

    }

}
