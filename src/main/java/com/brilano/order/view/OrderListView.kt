/*
 * Hosts a scrollable list of orders and relays the per-order actions raised by its adapter to
 * whoever owns the view. initView builds the adapter once and attaches it to the RecyclerView.
 * initListener then routes the adapter's four callbacks to this view's public callback properties,
 * so it relies on the adapter already existing. Callers push data through updateDataUI and
 * removeItem, which edit one backing list and hand it back to the adapter in full.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.order.adapter.OrderListAdapter
import com.brilano.order.databinding.ViewOrderListBinding
import com.brilano.order.entity.OrderListEntity
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

class OrderListView : BaseLinearLayout<ViewOrderListBinding> {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun createView(): ViewOrderListBinding {
        return ViewOrderListBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Read only when the adapter is constructed; later changes reach the adapter through
     * updateOrderStatus instead.
     */
    private var mOrderStatus = 0
    private var mOrderAdapter: OrderListAdapter? = null
    private var mDataList: MutableList<OrderListEntity>? = ArrayList()

    /**
     * Returns the same backing list, so later appends and removals show through this read-only
     * view.
     */
    val dataList: List<OrderListEntity>?
        get() = mDataList

    override fun initView(context: Context?, attrs: AttributeSet?) {
        // The null check keeps a repeated call from adding a second item decoration or replacing
        // the adapter.
        if (mOrderAdapter == null) {
            mOrderAdapter = OrderListAdapter(getContext(), mOrderStatus)
            val layoutManager = LinearLayoutManager(context)
            val space = DisplayUtil.dip2px(context, 12f)
            val itemSpace = SpaceItemDecoration(space, 0, true)
            binding.recyclerView.addItemDecoration(itemSpace)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = mOrderAdapter
        }
    }

    override fun initListener() {
        // Each lambda reads the current property at call time, so callers may reassign these
        // callbacks after initListener has run.
        mOrderAdapter?.onPayBuyCallback = { data, position -> onPayBuyCallback(data, position) }
        mOrderAdapter?.onUpdateAddressCallback = { data, position ->
            onUpdateAddressCallback(
                data,
                position
            )
        }
        mOrderAdapter?.onOrderDeleteCallback = { data, position ->
            onOrderDeleteCallback(
                data,
                position
            )
        }
        mOrderAdapter?.onLogisticsCallback = { data, position ->
            onLogisticsCallback(
                data,
                position
            )
        }
    }

    var onPayBuyCallback: (data: OrderListEntity, position: Int) -> Unit =
        { _: OrderListEntity, _: Int -> }

    var onUpdateAddressCallback: (data: OrderListEntity, position: Int) -> Unit =
        { _: OrderListEntity, _: Int -> }

    var onOrderDeleteCallback: (data: OrderListEntity, position: Int) -> Unit =
        { _: OrderListEntity, _: Int -> }

    var onLogisticsCallback: (data: OrderListEntity, position: Int) -> Unit =
        { _: OrderListEntity, _: Int -> }

    //    订单状态
    fun updateOrderStatus(orderStatus: Int) {
        mOrderStatus = orderStatus
        mOrderAdapter?.setPositionPage(orderStatus)
    }

    /**
     * A position at or beyond the size is ignored: with 3 orders, position 3 does nothing and
     * position 1 removes the middle entry.
     */
    fun removeItem(mPosition: Int) {
        if (mPosition < (mDataList?.size ?: 0)) {
            mDataList?.removeAt(mPosition)
            mOrderAdapter?.refreshAdapter(mDataList)
        }
    }

    /**
     * With mIsRefresh true the list is replaced; otherwise new pages are appended. A null mData
     * with refresh clears the list, so an empty list is shown.
     */
    fun updateDataUI(mData: List<OrderListEntity>?, mIsRefresh: Boolean = false) {
        if (mIsRefresh) {
            mDataList?.clear()
        }

        if (mData != null) {
            mDataList?.addAll(mData)
        }
        mOrderAdapter?.refreshAdapter(mDataList)
    }
}
