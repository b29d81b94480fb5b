/*
 * Renders the home product feed as a full-width title header followed by two-column product cells,
 * with pull-to-refresh and load-more wired to callbacks the caller assigns. Every row lives in
 * mDataList, which the update methods change before handing the whole list to the adapter again.
 * updateHomeTopData clears the list, so it must run before updateHomeUI and updateSortData, or
 * their rows are lost. The finish and forbid methods let the caller stop the refresh layout's
 * spinners or turn off paging once a request ends.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.brilano.common.entity.ShopOutEntity
import com.brilano.common.utils.SpaceItemDecorationGridView
import com.brilano.module.adapter.HomeShopAdapter
import com.brilano.module.databinding.ViewHomeShopGridBinding
import com.brilano.module.entity.HomeDataEntity
import com.brilano.module.entity.HomeTitleDataEntity
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

class HomeShopGridView : BaseLinearLayout<ViewHomeShopGridBinding> {

    private var mDataTitle: HomeTitleDataEntity? = null
    // 适配器
    private var mHomeShopAdapter: HomeShopAdapter? = null
    // 存放需要展示的数据data
    private val mDataList = mutableListOf<HomeDataEntity>()
    /**
     * Callers replace these; the defaults do nothing, and they run only while this view is
     * attached to a window.
     */
    var onLoadMore: () -> Unit = {}
    var onRefreshMore: () -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun finishLoad() {
        binding.refreshLayout.finishLoadMore()
    }

    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    fun forbidLoad() {
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 点击、加载更多、刷新listener
     */
    override fun initListener() {
        // Only ranking and normal product rows navigate, so taps on the title header are ignored;
        // the id may be null and is put into the route map as is.
        mHomeShopAdapter?.setOnItemClickListener { _, _, entity, _ ->
            if (entity?.viewType == HomeShopAdapter.SHOP_CONTENT_SORT || entity?.viewType == HomeShopAdapter.SHOP_CONTENT_NORMAL) {
                // 防止重复点击之后多次跳转
                if (AppUtils.isFastDoubleClick()) {
                    return@setOnItemClickListener
                }
                val id = entity.data?.id
                KRouter.push(
                    "/module_shop/shop_detail", mapOf(
                        "id" to id
                    )
                )
            }
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Skips the callback when the view is no longer attached, so a detached page triggers
            // no request.
            if (this.isAttachedToWindow) {
                onLoadMore.invoke()
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            if (this.isAttachedToWindow) {
                onRefreshMore.invoke()
            }
        }
    }

    /**
     * adapter初始化
     */
    override fun initView(context: Context, attrs: AttributeSet) {
        // 实例化适配器
        mHomeShopAdapter = HomeShopAdapter(this.context, 1)
        val layoutManager = GridLayoutManager(this.context, 2)
        // Header rows span both columns and every other row takes one, so the items title, A, B, C
        // lay out as title alone, then A beside B, then C alone.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mHomeShopAdapter != null && mHomeShopAdapter?.getItemViewType(position) == HomeShopAdapter.SHOP_HOME_TITLE) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        /**
         * 设置 item 分割线
         */
        val dividerHorizontalSpace = DisplayUtil.dip2px(context, 12f)
        // Pixel values of 12dp, 8dp and 8dp go to the decoration with the column count 2 and a
        // true flag.
        val dividerVerticalSpace = DisplayUtil.dip2px(context, 8f)
        val edgeEdgeValue = DisplayUtil.dip2px(context, 8f)
        val spaceItemDecorationGridView = SpaceItemDecorationGridView(
            dividerHorizontalSpace,
            dividerVerticalSpace,
            2,
            edgeEdgeValue,
            true
        )

        binding.recyclerView.addItemDecoration(spaceItemDecorationGridView)
        binding.recyclerView.adapter = mHomeShopAdapter
    }

    /**
     * 首页商品数据渲染（标题栏）
     */
    fun updateHomeTopData(mDataTitle: HomeTitleDataEntity?) {
        this.mDataTitle = mDataTitle

        // Clearing first drops any products already shown, so the feed restarts with the header as
        // its only row.
        mDataList.clear()

        val data = HomeDataEntity(HomeShopAdapter.SHOP_HOME_TITLE, mDataTitle)
        // The list is empty at this point, so inserting at index 0 is the same as appending.
        mDataList.add(0, data)
        mHomeShopAdapter?.refreshAdapter(mDataList)
    }

    /**
     * 首页商品推荐列表
     */

    fun updateHomeUI(entity: ShopOutEntity?) {
        // Items are appended after the existing rows, so repeated calls accumulate; a null entity
        // or list leaves the adapter untouched.
        val list = entity?.list
        if (list != null) {
            for (index in list.indices) {
                val item = list[index]
                mDataList.add(HomeDataEntity(HomeShopAdapter.SHOP_CONTENT_NORMAL, data = item))
            }
            mHomeShopAdapter?.refreshAdapter(mDataList)
        }
    }

    /**
     * 首页排行渲染
     */
    fun updateSortData(entity: ShopOutEntity?) {
        // Only the first ranking item is used, and size counts the header. With more than three
        // rows, for example title, A, B, C, it is inserted at index 2 to give title, A, R, B, C.
        // With exactly three rows it is appended after B. With two or fewer rows it is appended,
        // but the adapter is not refreshed, so it appears only on a later refreshAdapter call, for
        // example from updateHomeUI.
        val size = mDataList.size
        if (size > 2) {
            if (mDataList.size > 3) {
                if (entity?.list?.isNotEmpty() == true) {
                    mDataList.add(
                        2, HomeDataEntity(
                            HomeShopAdapter.SHOP_CONTENT_SORT, data = entity.list?.get(0)
                        )
                    )
                }
            } else {
                if (entity?.list?.isNotEmpty() == true) {
                    mDataList.add(
                        HomeDataEntity(
                            HomeShopAdapter.SHOP_CONTENT_SORT, data = entity.list?.get(0)
                        )
                    )
                }
            }

            mHomeShopAdapter?.refreshAdapter(mDataList)
        } else {
            if (entity?.list?.isNotEmpty() == true) {
                mDataList.add(
                    HomeDataEntity(
                        HomeShopAdapter.SHOP_CONTENT_SORT, data = entity.list?.get(0)
                    )
                )
            }
        }
    }

    override fun createView(): ViewHomeShopGridBinding {
        // Passing true attaches the inflated layout directly to this view.
        return ViewHomeShopGridBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
