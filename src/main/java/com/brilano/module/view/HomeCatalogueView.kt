/*
 * Shows the home page's category menu as a five-column grid: initView builds the adapter, grid
 * manager and spacing, initListener opens the shop sort route for a tapped item, and
 * updateHomeCatalogueUI refills the adapter. initListener reaches the adapter through a safe call,
 * so the click listener is attached only if initView has already created it.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.brilano.common.entity.MenuEntity
import com.brilano.common.utils.SpaceItemDecorationGridView
import com.brilano.module.adapter.HomeCatalogueAdapter
import com.brilano.module.databinding.ViewHomeCatalogueBinding
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

/**
 * Description: 首页-专区
 */
class HomeCatalogueView : BaseLinearLayout<ViewHomeCatalogueBinding> {

    /**
     * Stays null until initView runs.
     */
    private var mHomeCatalogueAdapter: HomeCatalogueAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createView(): ViewHomeCatalogueBinding {
        return ViewHomeCatalogueBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView(context: Context, attrs: AttributeSet) {
        mHomeCatalogueAdapter = HomeCatalogueAdapter(this.context, 1)
        //渲染UI,默认5列
        val layoutManager = GridLayoutManager(this.context, 5)
        binding.recyclerView.layoutManager = layoutManager

        // The 11dp value and a 0dp edge value are converted to pixels and passed to the grid
        // decoration with the same column count of 5.
        val dividerVerticalSpace = DisplayUtil.dip2px(context, 11f)
        val edgeHorizontalSpace = DisplayUtil.dip2px(context, 0f)
        val spaceItemDecorationGridView = SpaceItemDecorationGridView(
            dividerVerticalSpace,
            edgeHorizontalSpace, 5
        )
        binding.recyclerView.addItemDecoration(spaceItemDecorationGridView)
        binding.recyclerView.adapter = mHomeCatalogueAdapter
    }

    override fun initListener() {
        mHomeCatalogueAdapter?.setOnItemClickListener { _, position, _, _ ->
            if (position < mHomeCatalogueAdapter?.getDataList()?.size ?: 0) {
                val entity = mHomeCatalogueAdapter?.getDataList()?.get(position)
                // A missing entity or id becomes an empty string, so the route still opens, with
                // sortId set to that empty value.
                val id = entity?.id ?: ""
                KRouter.push(
                    "/module_shop/shop_sort", mapOf(
                        "sortId" to id.toString()
                    )
                )
            }
        }
    }

    fun updateHomeCatalogueUI(list: List<MenuEntity>?) {
        // A null list is ignored and the current items stay; an empty list is still passed on to
        // the adapter.
        if (list != null) {
            mHomeCatalogueAdapter?.refreshAdapter(list)
        }
    }
}
