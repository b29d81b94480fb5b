/*
 * Drives a home screen list whose HomeDataEntity rows use several layouts. getItemViewType reads
 * each row's viewType, which picks both the layout in getLayoutId and the holder class in
 * onCreateViewHolder. bind then branches on the holder's class rather than on the view type. A
 * title row fills a banner carousel and shows or hides the catalogue menu, a sort row shows one
 * product with a header style that depends on its position, and every other row shows a plain
 * product card. The two when blocks must map view types the same way, or a holder's lookups would
 * not match its layout.
 */
package com.brilano.module.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.adapter.ViewBindingSampleAdapter
import com.brilano.common.entity.BannerEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.module.R
import com.brilano.module.entity.HomeDataEntity
import com.brilano.module.view.HomeCatalogueView
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.zhpan.bannerview.BannerViewPager

class HomeShopAdapter(
    context: Context,
    type: Any
) : BaseRecyclerViewAdapter<HomeDataEntity, BaseViewHolder>(context, type) {

    companion object {
        /**
         * 首页Title展示
         */
        const val SHOP_HOME_TITLE = 0

        /**
         * 分类/排行榜展示
         */
        const val SHOP_CONTENT_SORT = 1

        /**
         * 列表内容展示
         */
        const val SHOP_CONTENT_NORMAL = 3
    }

    /**
     * 数据处理
     */
    private fun getPicList(bannerData: List<BannerEntity>?): List<BannerEntity> {
        // Falls back to an empty list, so create always receives a non-null list.
        return bannerData ?: ArrayList()
    }

    /**
     * BANNER点击事件
     */
    private fun itemClick(router: String) {
        KRouter.push(router)
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end of mDataList, a null row or a null viewType all fall back to
        // SHOP_CONTENT_NORMAL. For example, a row with viewType 1 gives SHOP_CONTENT_SORT, and a
        // null row gives 3.
        return if (position < mDataList.size) mDataList[position]?.viewType
            ?: SHOP_CONTENT_NORMAL else SHOP_CONTENT_NORMAL
    }

    override fun getLayoutId(viewType: Int): Int {
        // Every view type other than 0 and 1, including 3 and any unknown value, uses the plain
        // shop card layout.
        return when (viewType) {
            SHOP_HOME_TITLE -> R.layout.item_home_title
            SHOP_CONTENT_SORT -> R.layout.item_home_sort
            else -> R.layout.item_home_shop
        }
    }

    override fun bind(holder: BaseViewHolder?, entity: HomeDataEntity?, position: Int) {
        // Branches are tried in order, and a holder of none of the three classes is left unbound.
        when {
            holder == null -> return
            //firstType
            holder is ViewTitleHolder -> {
                val data = entity?.titleData?.banner
                // The banner is set up only when there is at least one entry; otherwise the view
                // keeps whatever it showed before.
                if (data != null && data.size != 0) {
                    holder.viewBanner?.apply {
                        setAdapter(ViewBindingSampleAdapter())
                        setIndicatorSlideMode(2)
                        setOnPageClickListener({ _, _ ->
                            itemClick("")
                        }, true)
                        // 5 * 1000 gives an interval of 5000 milliseconds between pages.
                        setInterval(5 * 1000)
                        create(getPicList(entity?.titleData?.banner))
                    }
                }
                //目录(菜单)
                val menuSize =
                    if (entity == null || entity.titleData?.menuCategoryList == null) 0 else entity.titleData?.menuCategoryList?.size

                // menuSize is 0 when the entity, its titleData or its menu list is null, and also
                // for an empty list, so the catalogue is hidden; any non-empty list shows it and
                // refreshes its entries.
                if (menuSize == 0) {
                    holder.viewHomeCatalogue?.let { it.hasGone() }
                } else {
                    holder.viewHomeCatalogue?.let { it.hasVisibility() }
                    holder.viewHomeCatalogue?.updateHomeCatalogueUI(entity?.titleData?.menuCategoryList)
                }

            }
            //secondType
            holder is ViewSortHolder -> {
                // Only a row at the position equal to SHOP_CONTENT_SORT gets the first background;
                // at any other position this holder gets the ranking style.
                if (position == SHOP_CONTENT_SORT) {
                    holder.llShopTitle?.setBackgroundResource(R.drawable.home_shop_title_first_ground)
                    holder.tvTitle?.text = "IPones"
                } else {
                    holder.llShopTitle?.setBackgroundResource(R.drawable.home_shop_title_two_ground)
                    holder.tvTitle?.text = "排行榜"
                }
                // Sort rows and plain rows fill price and image the same way; only the plain row
                // also takes its title from the entity, using storeName.
                holder.tvMoney?.text = StringUtils.getEliminateTwoDot(entity?.data?.price)
                GlideUtils.displayImage(holder.ivShop,entity?.data?.flatPattern)
            }
            //others
            holder is ViewHolder -> {
                holder.tvMoney?.text = StringUtils.getEliminateTwoDot(entity?.data?.price)
                GlideUtils.displayImage(holder.ivShop,entity?.data?.flatPattern)
                holder.tvTitle?.text = StringUtils.getNotNullParam(entity?.data?.storeName)
            }
        }
    }

    /**
     * Uses the same viewType for the layout and the holder, so each holder class looks up ids in
     * the layout it was built for.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return when (viewType) {
            SHOP_HOME_TITLE -> ViewTitleHolder(view)
            SHOP_CONTENT_SORT -> ViewSortHolder(view)
            else -> ViewHolder(view)
        }
    }

    /**
     * title
     */
    class ViewTitleHolder(view: View) : BaseViewHolder(view) {
        /**
         * The holder fields are nullable lookups, so a missing id leaves the field null and bind
         * skips that view through its safe calls.
         */
        val viewBanner: BannerViewPager<BannerEntity>? = view.findViewById(R.id.view_banner)
        val viewHomeCatalogue: HomeCatalogueView? = view.findViewById(R.id.view_home_catalogue)
    }

    /**
     * 分类/排行榜展示
     */
    class ViewSortHolder(view: View) : BaseViewHolder(view) {
        val llShopTitle: LinearLayout? = view.findViewById(R.id.ll_shop_title)
        val tvTitle: AppCompatTextView? = view.findViewById(R.id.tv_title)
        val tvMoney: AppCompatTextView? = view.findViewById(R.id.tv_money)
        val ivShop: AppCompatImageView? = view.findViewById(R.id.iv_shop)
    }

    /**
     * 列表内容
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val tvMoney: AppCompatTextView? = view.findViewById(R.id.tv_money)
        val ivShop: AppCompatImageView? = view.findViewById(R.id.iv_shop)
        val tvTitle: AppCompatTextView? = view.findViewById(R.id.tv_title)
    }

}
