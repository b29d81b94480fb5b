/*
 * Shows one tab of a paged order list: pages are fetched through OrderViewModel into
 * viewOrderList, and recommended products appear in viewShopRecommend when no orders are shown.
 * mPageNumber, mPageSum and mKeyWord are shared by every load; orderList reads them, its callback
 * moves mPageNumber on, and refreshPage resets it to 1 before loading. Pull gestures, resumes and
 * EventBus events all end in orderList or refreshPage. The tab position decides what each row
 * action does: it either routes to another screen or calls a view model action that refreshes the
 * page on success.
 */
package com.brilano.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseFragment
import com.brilano.common.entity.event.OrderRefreshEventEntity
import com.brilano.common.entity.event.OrderUpdateAddressEventEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.databinding.FragmentOrderListBinding
import com.brilano.order.entity.event.OrderEventEntity
import com.brilano.order.entity.event.OrderSearchEventEntity
import com.brilano.order.viewmodel.OrderViewModel
import com.brilano.router.KRouter
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderListFragment() : BaseFragment<FragmentOrderListBinding>() {

    // The page position travels in the arguments, so a fragment the system rebuilds (no-argument
    // constructor) keeps its tab.
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Read lazily from the arguments; requireArguments throws if none were set.
     */
    private val position by lazy { requireArguments().getInt("position") }

    private val mViewModel: OrderViewModel by viewModel()

    /**
     * Next page to request; after a response is handled it is one past the page just shown, so it
     * is 2 right after page 1 loads.
     */
    private var mPageNumber = 1

    /**
     * Total page count from the last response, or -1 when the response has none.
     */
    private var mPageSum = -1

    /**
     * Search text sent with every request; null means no filter. It is set only by
     * orderSearchEventBus.
     */
    private var mKeyWord: String? = null

    /**
     * Does nothing while the binding is null. isRefresh only chooses which refresh-layout
     * indicator to stop.
     */
    private fun orderList(isFirst: Boolean = false, isRefresh: Boolean = false) {
        mBinding?.let {
            mViewModel.orderList(mPageNumber, position, mKeyWord, isFirst) { entity ->
                mPageNumber++
                mPageSum = entity?.totalPage ?: -1
                // The flag is true only when the page just loaded was page 1: refreshPage sets 1,
                // the request asks for page 1, and the counter becomes 2 before this check.
                it.viewOrderList.updateDataUI(entity?.list, mPageNumber == 2)
                if (isRefresh) {
                    it.refreshLayout.finishRefresh()
                } else {
                    it.refreshLayout.finishLoadMore()
                }
                // A non-empty list shows orders and hides recommendations; an empty one does the
                // reverse.
                if ((it.viewOrderList.dataList?.size ?: 0) > 0) {
                    it.viewShopRecommend.hasGone()
                    it.viewOrderList.hasVisibility()
                } else {
                    it.viewOrderList.hasGone()
                    it.viewShopRecommend.hasVisibility()
                }

                //推荐商品
                if ((it.viewShopRecommend.dataList.size) < 3) {

                    // Fetched only while fewer than three recommendations are shown, so later
                    // loads stop refetching. An empty result leaves the view unchanged.
                    mViewModel.recommendList { productList ->

                        if ((productList?.list?.size ?: 0) > 0) {
                            it.viewShopRecommend.updateUI(productList?.list)
                        }
                    }
                }
                // An empty page undoes the increment, so the next load-more asks for the same page
                // again. For example, if page 3 comes back empty, the counter goes from 4 back to
                // 3.
                if ((entity?.list?.size ?: 0) == 0) {
                    mPageNumber -= 1
                }
            }
        }
    }

    fun refreshPage() {
        mPageNumber = 1
        orderList(isRefresh = true)
    }

    override fun isShouldEventBus(): Boolean {
        return true
    }

    /**
     * EventBus dispatches by parameter type, so this overload and the one taking OrderEventEntity
     * handle different events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderRefreshEventBus(entity: OrderRefreshEventEntity?) {
        if (entity?.isRefresh == true) {
            refreshPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(entity: OrderUpdateAddressEventEntity?) {
        // Only the tab whose position equals viewType handles the event. A null entity fails the
        // comparison, which is what allows entity to be used without a null check below.
        if (entity?.viewType == position) {
            mViewModel.updateOrderAddress(entity.addressId, entity.orderId) {
                ToastUtils.toast("地址修改成功")
                refreshPage()
            }
        }
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {

        // Tells the list view which tab it belongs to.
        mBinding?.viewOrderList?.updateOrderStatus(position)
    }

    override fun initListener() {

        mBinding?.let {

            it.viewOrderList.onPayBuyCallback = { entity, _ ->
                when (position) {
                    0 -> KRouter.push(
                        "/module_pay/shop_pay_activity",
                        mapOf(
                            "orderNo" to entity?.orderId,
                            "payMoney" to entity?.payPrice,
                            "viewType" to 1
                        )
                    )

                    1 -> {
                        // A missing id is sent as 0.
                        mViewModel.orderRefund(entity?.id ?: 0, entity?.orderId) {
                            if (it == true) {
                                ToastUtils.toast("您的退款申请已提交")
                                refreshPage()
                            }
                        }
                    }

                    3, 4, 5 -> {
                        // Guards the get(0) calls below against an empty item list.
                        if ((entity?.orderInfoList?.size ?: 0) > 0) {
                            KRouter.push(
                                "/module_order/shop_comment",
                                mapOf(
                                    "productId" to entity?.orderInfoList?.get(0)?.productId,
                                    "orderNo" to entity?.orderId,
                                    "storeName" to entity?.orderInfoList?.get(0)?.storeName,
                                    "image" to entity?.orderInfoList?.get(0)?.image
                                )
                            )
                        }
                    }
                }
            }

            it.viewOrderList.onUpdateAddressCallback = { entity, _ ->
                when (position) {
                    2 -> {// 确认收货
                        mViewModel.takeOrder(entity?.id) {
                            if (it == true) {
                                ToastUtils.toast("提交成功")
                                refreshPage()
                            }
                        }
                    }
                    3, 4 -> {// 退货退款
                        mViewModel.orderRefund(entity?.id ?: 0, entity?.orderId) {
                            if (it == true) {
                                ToastUtils.toast("您的退款申请已提交")
                                refreshPage()
                            }
                        }
                    }
                    else -> {// 修改地址
                        KRouter.push(
                            "/module_order/shop_address_list",
                            mapOf(
                                "isUpdateAddress" to true,
                                "orderId" to (entity?.orderId ?: "")
                            )
                        )
                    }
                }
            }

            //删除订单
            it.viewOrderList.onOrderDeleteCallback = { entity, position ->
                mBinding?.let { binding ->
                    mViewModel.cancelOrder(entity?.id) {
                        // Here position is the callback's row index, which shadows the fragment's
                        // tab position.
                        binding.viewOrderList.removeItem(position)
                    }
                }
            }

            //查看物流
            it.viewOrderList.onLogisticsCallback = { entity, _ ->
                if (position == 2 || position == 3 || position == 4) {
                    // Only tabs 2 to 4 open the detail screen, and only for orders that have
                    // items.
                    if ((entity?.orderInfoList?.size ?: 0) > 0) {
                        KRouter.push(
                            "/module_order/order_detail",
                            mapOf(
                                "orderId" to entity?.orderId
                            )
                        )
                    }
                }
            }

            // Load-more continues from mPageNumber and stops the load-more indicator. Refresh
            // restarts from page 1.
            it.refreshLayout.setOnLoadMoreListener { orderList() }
            it.refreshLayout.setOnRefreshListener { refreshPage() }
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()

        // The first resume loads without resetting the counter; isFirst is true only on tab 0.
        orderList(isFirst = position == 0)
    }

    override fun onNoFirstResume() {
        super.onNoFirstResume()

        // Later resumes always reload from page 1, so changes made on other screens show up.
        refreshPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderRefreshEventBus(entity: OrderEventEntity?) {
        // Reloads only for events sent from tab 0 or 1 and addressed to this tab.
        if ((entity?.sendPosition == 0 || entity?.sendPosition == 1) && entity.receivePosition == position) {
            refreshPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderSearchEventBus(entity: OrderSearchEventEntity?) {

        // The keyword is kept even when the page is hidden. A hidden page reloads only on its next
        // resume, which then uses the stored keyword.
        mKeyWord = entity?.searchContent

        if (mIsShowPage) {
            refreshPage()
        }
    }

    override fun createView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderListBinding {
        // Not attached to the container here; the fragment's view is added by the framework.
        return FragmentOrderListBinding.inflate(layoutInflater, container, false)
    }
}
