/*
 * Shows a vertical list of configured order items and keeps each item's pay count in step with
 * cart taps. initView builds the adapter and RecyclerView, then initListener relays the adapter's
 * add and reduce callbacks outward, so a host can act on them and report back through
 * updateShopCarSum. The adapter's dataList is the shared state: updateDateUI fills it, getDataList
 * exposes it and updateShopCarSum edits and prunes it.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.order.adapter.ShopConfigOrderListAdapter
import com.brilano.order.databinding.ViewShopConfigOrderListBinding
import com.brilano.order.entity.ConfigOrderInfoEntity
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

class ShopConfigOrderListView : BaseLinearLayout<ViewShopConfigOrderListBinding> {

    /**
     * Null until initView runs; every use goes through ?. so calls made earlier do nothing.
     */
    private var mShopConfigOrderListAdapter: ShopConfigOrderListAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /*加入购物车回调*/
    var onAddShopCarCallback: (productId: String?, attrId: String?, position: Int) -> Unit =
        { productId, attrId, position -> }

    /*减少购物车回调*/
    var onJShopCarCallback: (productId: String?, attrId: String?, position: Int) -> Unit =
        { productId, attrId, position -> }

    /**
     * Wraps the outer lambdas instead of assigning them, so a callback set on this view after
     * initListener still receives each event. If this ran before initView the adapter would be
     * null and nothing would be forwarded.
     */
    override fun initListener() {
        mShopConfigOrderListAdapter?.onAddShopCarCallback = { productId, attrId, position ->
            onAddShopCarCallback.invoke(productId, attrId, position)
        }
        mShopConfigOrderListAdapter?.onJShopCarCallback = { productId, attrId, position ->
            onJShopCarCallback.invoke(productId, attrId, position)
        }
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        mShopConfigOrderListAdapter = ShopConfigOrderListAdapter(getContext(), 1)
        val linearLayoutManager = LinearLayoutManager(getContext())
        val spaceItemDecoration =
            SpaceItemDecoration(DisplayUtil.dip2px(context, 12f), 0, true)
        binding.apply {
            recyclerView.addItemDecoration(spaceItemDecoration)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = mShopConfigOrderListAdapter
        }

    }

    override fun createView(): ViewShopConfigOrderListBinding {
        return ViewShopConfigOrderListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateDateUI(
        orderList: MutableList<ConfigOrderInfoEntity>?
    ) {
        // A null or empty list leaves the current rows as they are, so this cannot clear the list.
        if (orderList != null && orderList.size > 0) {
            mShopConfigOrderListAdapter?.refreshAdapter(orderList)
        }
    }

    fun getDataList(): MutableList<ConfigOrderInfoEntity>? {
        return mShopConfigOrderListAdapter?.dataList
    }

    fun updateShopCarSum(index: Int, isAdd: Boolean) {
        val listSize = mShopConfigOrderListAdapter?.dataList?.size ?: 0

        // An index at or past the end skips the edit; a null payNum counts as 0.
        if (listSize > index) {
            if (isAdd) {
                mShopConfigOrderListAdapter?.dataList?.get(index)?.payNum =
                    (mShopConfigOrderListAdapter?.dataList?.get(index)?.payNum ?: 0) + 1
            } else {
                mShopConfigOrderListAdapter?.dataList?.get(index)?.payNum =
                    (mShopConfigOrderListAdapter?.dataList?.get(index)?.payNum ?: 0) - 1
            }

        }
        // A count that reaches 0 drops the row, e.g. payNum 1 with isAdd false becomes 0 and the
        // item is removed; the position is refreshed afterwards either way.
        if (listSize > index && (mShopConfigOrderListAdapter?.dataList?.get(index)?.payNum ?: 0) <= 0) {
            mShopConfigOrderListAdapter?.dataList?.removeAt(index)
        }
        mShopConfigOrderListAdapter?.refreshAdapter(index)
    }

}
