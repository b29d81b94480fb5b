/*
 * Shows the details of one order. initActivity passes the injected orderId to the view model, and
 * its callback fills the views and stores the order code, express code, courier phone, product ids
 * and logistics list in fields. The click handlers set in initListener read only those fields.
 * Until the callback has run, they hold empty strings or an empty list, so copying acts on empty
 * text and the call and cart buttons show waiting toasts. showLogisticsDetail opens a bottom sheet
 * that lists the stored logistics entries.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.common.view.BottomView
import com.brilano.order.R
import com.brilano.order.adapter.OrderLogisticsDetailAdapter
import com.brilano.order.databinding.ActivityOrderDetailBinding
import com.brilano.order.entity.LogisticsEntity
import com.brilano.order.viewmodel.OrderDetailViewModel
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils
import com.brilano.utils.DisplayUtil
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_order/order_detail")
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    /**
     * Koin resolves this view model lazily, on first access.
     */
    private val mViewModel: OrderDetailViewModel by viewModel()
    /**
     * These start as "" and stay so until the order callback stores values in them, so every
     * listener must handle the empty case.
     */
    var mExpressCode: String? = ""
    var mOrderCode: String? = ""
    var mExpressPhone: String? = ""
    var mProductId: String? = ""
    var mProductAttrId: String? = ""
    /**
     * Holds the last logistics entries received. It is replaced only when a response has a
     * non-empty list, so an empty response keeps the earlier entries.
     */
    var mDataList: MutableList<LogisticsEntity> = arrayListOf<LogisticsEntity>()
    /**
     * Created on the first opening of the sheet and reused after that, while each sheet gets a new
     * RecyclerView.
     */
    private var mOrderLogisticsDetailAdapter: OrderLogisticsDetailAdapter? = null

    private var mBottomView: BottomView? = null
    /**
     * The ARouter syringe sets this from the launching Intent's "orderId" extra. It is passed
     * unchanged to orderDetail, null included.
     */
    @Autowired
    @JvmField
    var orderId: String? = null

    override fun createView(layoutInflater: LayoutInflater): ActivityOrderDetailBinding = ActivityOrderDetailBinding.inflate(layoutInflater)

    override fun getClassName() = OrderDetailActivity::class.java.name

    override fun translucentStatusBar() = true

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let {
            it.llBack.setOnClickListener {
                finish()
            }
            // The entity may be null. Every read uses a safe call with fallback text, so a null
            // response leaves the labels empty or at "0.00" rather than failing.
            mViewModel.orderDetail(orderId) { entity ->
                val size = entity?.orderInfoList?.size ?: 0
                // Only the first order item fills the product row. With no items, the title,
                // price, image and product ids keep their earlier values, so the cart button keeps
                // asking the user to wait.
                if (size > 0) {
                    it.tvTitle.setText(StringUtils.getNotNullParam(entity?.orderInfoList?.get(0)?.storeName))
                    it.tvMoney.setText(StringUtils.getNotNullParam(entity?.orderInfoList?.get(0)?.price))
                    GlideUtils.displayImage(it.ivImage, entity?.orderInfoList?.get(0)?.image)
                    mProductId = entity?.orderInfoList?.get(0)?.productId
                    mProductAttrId = entity?.orderInfoList?.get(0)?.attrId
                }
                val entitySize = entity?.express?.list?.size ?: 0
                if (entitySize > 0) {
                    entity?.express?.list?.let { list ->
                        mDataList.clear()
                        mDataList.addAll(list)
                    }
                }
                // Freight, actual payment and goods total show "0.00" when the server sends null.
                it.tvFreight.setText(StringUtils.getNotNullParam(entity?.freightPrice, "0.00"))
                // For example, name "Li", phone "138" and address "Road 1" give "Li,138,Road 1".
                // Missing parts leave empty slots between the commas.
                it.tvReceive.setText(StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(entity?.realName)).append(",")
                    .append(StringUtils.getNotNullParam(entity?.userPhone)).append(",").append(StringUtils.getNotNullParam(entity?.userAddress)).toString())
                it.tvOrderCode.setText(StringUtils.getNotNullParam(entity?.orderId))
                it.tvActualPay.setText(StringUtils.getNotNullParam(entity?.payPrice, "0.00"))
                it.tvShopPrice.setText(StringUtils.getNotNullParam(entity?.proTotalPrice, "0.00"))
                it.tvExpress.setText(
                    StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(entity?.deliveryName)).append(StringUtils.getNotNullParam(entity?.deliveryId)).toString()
                )
                // The transaction row appears only when a transaction number is present, so orders
                // without one hide it instead of showing a blank value.
                if (!StringUtils.isEmpty(entity?.payTransactionNumber)) {
                    it.llAlipay.hasVisibility()
                    it.tvApilay.setText(StringUtils.getNotNullParam(entity?.payTransactionNumber))
                } else {
                    it.llAlipay.hasGone()
                }
                it.tvPayTime.setText(StringUtils.getNotNullParam(entity?.payTime))
                it.tvSendTime.setText(StringUtils.getNotNullParam(entity?.deliverTime))

                mExpressCode = entity?.deliveryId
                mOrderCode = entity?.orderId
                mExpressPhone = entity?.courierPhone

                // The first logistics entry fills the summary line with its time and status. The
                // full list is shown only in the bottom sheet.
                val expressSize = entity?.express?.list?.size ?: 0
                if (expressSize > 0) {
                    it.tvExpressCode.setText(StringUtils.getNotNullParam(entity?.express?.list?.get(0)?.time))
                    it.tvExpressAddress.setText(StringUtils.getNotNullParam(entity?.express?.list?.get(0)?.status))
                }
                // The address is prefixed with a fixed Chinese label. The contact line below joins
                // name and phone with no separator.
                it.tvReceiveAddress.setText(StringUtils.getStringBuilder().append("送至").append(StringUtils.getNotNullParam(entity?.userAddress)).toString())
                it.tvUserCantact.setText(
                    StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(entity?.realName)).append(StringUtils.getNotNullParam(entity?.userPhone)).toString()
                )

                // Status 0, 1 and 2 each get their own label. Any other value, null included,
                // shows the last label.
                when (entity?.status) {
                    0 -> {
                        it.tvStatus.setText("待发货")
                    }
                    1 -> {
                        it.tvStatus.setText("待收货")
                    }
                    2 -> {
                        it.tvStatus.setText("待评价")
                    }
                    else -> {
                        it.tvStatus.setText("已完成")
                    }
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.let {
            it.tvCopyExpress.setOnClickListener {
                // This copies whatever the field holds at click time, which is "" if the order has
                // not loaded yet.
                AppUtils.copyText(StringUtils.getNotNullParam(mExpressCode))
                ToastUtils.toast(StringUtils.getStringBuilder().append("已将").append(StringUtils.getNotNullParam(mExpressCode)).append("复制到剪切板").toString())
            }
            it.tvCopyOrder.setOnClickListener {
                AppUtils.copyText(StringUtils.getNotNullParam(mOrderCode))
                ToastUtils.toast(StringUtils.getStringBuilder().append("已将").append(StringUtils.getNotNullParam(mOrderCode)).append("复制到剪切板").toString())
            }
            it.tvCall.setOnClickListener {
                // A call is placed only with a non-empty courier phone. Otherwise a toast says the
                // phone is not available yet.
                if (!StringUtils.isEmpty(mExpressPhone)) {
                    AppUtils.callPhone(this@OrderDetailActivity, StringUtils.getNotNullParam(mExpressPhone))
                } else {
                    ToastUtils.toast("暂未获取到快递员电话")
                }
            }

            it.tvAddShopCar.setOnClickListener {
                // Both ids come from the first order item. The cart add always uses quantity 1,
                // and the toast shows only when the view model calls back.
                if (!StringUtils.isEmpty(mProductId) && !StringUtils.isEmpty(mProductAttrId)) {
                    mViewModel.addShopCar(1, mProductId, mProductAttrId) {
                        ToastUtils.toast("添加购物车成功")
                    }
                } else {
                    ToastUtils.toast("商品信息正在获取中，请稍后")
                }
            }
            it.llShop.setOnClickListener {
                if (!StringUtils.isEmpty(mProductId)) {
                    // The empty case is excluded by the check above, so the "0" fallback applies
                    // only to null. An id such as "42" is pushed as the Int 42.
                    KRouter.push("/module_shop/shop_detail", mapOf("id" to (mProductId ?: "0").toInt()))
                }
            }
            it.tvService.setOnClickListener {
                KRouter.push("/module_chat/chat_service_activity")
            }
            it.llDetail.setOnClickListener {
                showLogisticsDetail()
            }
        }
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    private fun showLogisticsDetail() {
        // Each click builds a new BottomView with its own inflated layout, so the RecyclerView
        // found below is new each time.
        mBottomView =
            BottomView(this, R.style.BottomViewTheme_Default, R.layout.item_bottom_logistics_detail).also { view -> view.setAnimation(R.style.bottomStyle) }
        mBottomView?.dismissBottomView()
        mBottomView?.showBottomView(true)
        val view = mBottomView?.getView()
        val recyclerView: RecyclerView? = view?.findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(this)
        // The spacing is 0 dp, converted through DisplayUtil, so the items sit with no gap between
        // them.
        val spaceItemDecoration = SpaceItemDecoration(DisplayUtil.dip2px(this, 0f), 0, true)
        recyclerView?.addItemDecoration(spaceItemDecoration)
        recyclerView?.layoutManager = layoutManager
        if (null == mOrderLogisticsDetailAdapter) {
            mOrderLogisticsDetailAdapter = OrderLogisticsDetailAdapter(this, 1)
        }
        recyclerView?.adapter = mOrderLogisticsDetailAdapter
        // The sheet shows mDataList as it is at click time. That list is empty if the order
        // callback has not yet delivered logistics entries.
        mOrderLogisticsDetailAdapter?.refreshAdapter(mDataList)
    }
}
