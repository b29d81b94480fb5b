/*
 * Shows recommended products in a two-column grid beneath a full-width title row, and opens a
 * product's detail route when it is tapped. initListener uses the adapter created in initView.
 * updateUI appends each page to dataList and hands the whole list back to the adapter.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.brilano.common.adapter.ShopRecommendAdapter
import com.brilano.common.databinding.ViewShopRecommendBinding
import com.brilano.common.entity.ShopEntity
import com.brilano.router.KRouter
import com.brilano.view.base.BaseLinearLayout

/**
 * 推荐商品：标题行加两列商品，点击商品打开商品详情
 */
class ShopRecommendView : BaseLinearLayout<ViewShopRecommendBinding> {

    private var mShopRecommendAdapter: ShopRecommendAdapter? = null
    private var onItemClickCallBack: () -> Unit = {}
    val dataList: MutableList<ShopEntity> = mutableListOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun createView(): ViewShopRecommendBinding {
        return ViewShopRecommendBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        val adapter = ShopRecommendAdapter(context, 0)
        mShopRecommendAdapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Header rows take both spans and product rows take one. For example, positions 0
                // (title), 1 and 2 lay out as one full row, then two side-by-side cells.
                override fun getSpanSize(position: Int): Int = if (adapter.isHeaderView(position)) 2 else 1
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        // The listener ignores title rows and null entities, and runs the click callback only
        // after the route push.
        mShopRecommendAdapter?.setOnItemClickListener { _, position, entity, _ ->
            if (entity != null && mShopRecommendAdapter?.isHeaderView(position) == false) {
                KRouter.push("/module_shop/shop_detail", mapOf("id" to entity.id))
                onItemClickCallBack.invoke()
            }
        }
    }

    fun setOnItemClickCallBack(callback: () -> Unit) {
        onItemClickCallBack = callback
    }

    /**
     * 追加一页推荐商品，第一页前加标题行
     */
    fun updateUI(list: List<ShopEntity>?) {
        if (list.isNullOrEmpty()) return
        // An empty dataList means this is the first non-empty page, so the title row goes in
        // first. For example, pages of 4 and then 2 products give 1 + 4 + 2 = 7 rows.
        if (dataList.isEmpty()) {
            dataList.add(ShopEntity(viewType = ShopRecommendAdapter.RECOMMEND_TITLE))
        }
        dataList.addAll(list)
        mShopRecommendAdapter?.refreshAdapter(dataList)
    }
}
