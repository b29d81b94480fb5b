/*
 * Shows a scrollable list of shop entries inside a refresh layout and passes pull-to-refresh and
 * load-more gestures to callbacks the owner sets. The owner answers by passing each fetched page
 * to updateSortListData, then calls finishRefresh or finishLoad to end the gesture. forbidLoad
 * switches load-more off. The view keeps every page it has received in its own list and hands that
 * whole list to the adapter on each update.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilano.common.entity.ShopEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.module.adapter.HomeSortAdapter
import com.brilano.module.databinding.ViewHomeSortListBinding
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

class HomeSortListView : BaseLinearLayout<ViewHomeSortListBinding> {

    private var mSortAdapter: HomeSortAdapter? = null
    /**
     * Holds every page received since the last refresh, and is cleared only when a refresh update
     * arrives.
     */
    private val mDataList: MutableList<ShopEntity> = mutableListOf()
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

    override fun createView(): ViewHomeSortListBinding {
        return ViewHomeSortListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        mSortAdapter = HomeSortAdapter(getContext(), 1)
        val linearLayoutManager = LinearLayoutManager(getContext())
        val halfSpace: Int = DisplayUtil.dip2px(context, 8f)
        val space: Int = DisplayUtil.dip2px(context, 10f)
        val itemDecoration = SpaceItemDecoration(halfSpace, space)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mSortAdapter
    }

    override fun initListener() {
        mSortAdapter?.onItemClick = {
            KRouter.push("/module_shop/shop_detail", mapOf("id" to it?.id))
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // A gesture that fires after the view has been detached is dropped, so the owner is
            // never asked to load for a view that is gone.
            if (isAttachedToWindow) {
                onLoadMore.invoke()
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            if (isAttachedToWindow) {
                onRefreshMore.invoke()
            }
        }
    }

    fun updateSortListData(refresh:Boolean = false, shopList: ShopOutEntity?) {
        if (refresh) {
            // A refresh empties the list and puts one blank ShopEntity at position 0 ahead of the
            // shops; for example, a refresh page with 5 shops leaves 6 items.
            mDataList.clear()
            mDataList.add(ShopEntity())
        }
        // A null page or null list adds nothing, but the adapter is still refreshed with the items
        // it already has.
        shopList?.list?.let {
            mDataList.addAll(it)
        }
        mSortAdapter?.refreshAdapter(mDataList)
    }
}
