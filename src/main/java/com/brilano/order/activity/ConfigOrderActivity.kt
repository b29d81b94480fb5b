/*
 * Shows the order confirmation screen for a pre-order. The product list, an address id and an
 * optional preselected address are injected through ARouter. initActivity asks the view model for
 * the order detail, then fills in the address text and the order views. The plus and minus
 * callbacks change the shared preOrderData items in place, sync the cart counts and reload the
 * totals. The buy button creates the order and opens the pay screen. The loaded flag and the
 * current address gate the address and buy actions, and addressEvent replaces the address when an
 * EventBus post arrives.
 */
package com.brilano.order.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.common.entity.event.ShopCarLoadDataEventEntity
import com.brilano.order.databinding.ActivityConfigOrderBinding
import com.brilano.order.entity.ConfigOrderOutEntity
import com.brilano.order.viewmodel.ConfigOrderViewModel
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_order/shop_config_order")
class ConfigOrderActivity : BaseActivity<ActivityConfigOrderBinding>() {
    /**
     * Koin supplies the view model, and every order and cart request in this screen goes through
     * it.
     */
    private val mViewModel: ConfigOrderViewModel by viewModel()

    /**
     * 需要：立即购买预订单数据、地址id、地址数据
     */
    @JvmField
    @Autowired(name = "preOrderData")
    var preOrderData: ConfigOutOrderDeliveryEntity? = null

    /**
     * Only read once, as an argument to configOrderDetail; picking a new address later does not
     * change it.
     */
    @JvmField
    @Autowired(name = "addressId")
    var addressId: String? = null

    /**
     * When present, this address takes priority over the address returned by the order detail
     * call.
     */
    @JvmField
    @Autowired(name = "orderAddress")
    var orderAddress: ShopAddressEntity? = null

    /**
     * 当前收货地址
     */
    private var mAddressEntity: ShopAddressEntity? = ShopAddressEntity()
    //优惠卷，默认为空
    private var mUserCouponId: String? = null
    //订单总价
    var mPaySumMoney: String? = null
    //是否有下单信息缓存过
    private var mIsHaveDetailResult = false

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun getClassName(): String {
        return ConfigOrderActivity::class.java.name
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityConfigOrderBinding {
        return ActivityConfigOrderBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initActivity(bundle: Bundle?) {
        // If the binding is null, nothing loads and mIsHaveDetailResult stays false, so buying and
        // changing the address stay blocked.
        mBinding?.let { binding ->
            //初始化默认选择地址
            orderAddress?.let { mAddressEntity = it }
            // Plain let rather than ?.let, so configOrderDetail runs even when preOrderData is
            // null, with a null list and a null type.
            preOrderData.let {
                val productList = it?.data
                val preOrderType = it?.preOrderType
                mViewModel.configOrderDetail(productList, addressId, preOrderType) { orderOutEntity, address ->
                    mAddressEntity = orderAddress ?: address
                    // The coupon chosen by the server is kept so that createOrder sends the same
                    // coupon.
                    mUserCouponId = orderOutEntity?.orderInfoVo?.userCouponId
                    updateOrderListUI(orderOutEntity)
                    mAddressEntity?.let { ad ->
                        binding.tvAddress.text = StringUtils.getStringBuilder()
                            .append(ad.province)
                            .append(ad.city)
                            .append(ad.district)
                            .append(ad.detail ?: "")
                            .toString()
                    }
                    // Set last, inside the callback, so the address and buy actions unlock only
                    // after the detail result has been applied.
                    this.mIsHaveDetailResult = true
                }
            }
        }
    }

    /**
     * 更新订单列表UI
     */
    internal fun updateOrderListUI(entity: ConfigOrderOutEntity?) {
        // A null entity leaves every view and mPaySumMoney unchanged.
        mBinding?.let { bd ->
            entity?.let {
                bd.run {
                    viewOrderList.updateDateUI(it.orderInfoVo?.orderDetailList)
                    viewConfigOrder.updateDateUI(it.orderInfoVo)
                    // The latest total is cached here because the pay screen receives it as
                    // payMoney.
                    mPaySumMoney = it.orderInfoVo?.payFee
                    viewBottom.updateDataUI(it.orderInfoVo?.payFee)
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.let { bd ->
            bd.run {
                llBack.setOnClickListener {
                    finish()
                }
                // Blocked until the detail load finishes, so a new address cannot arrive before
                // the callback overwrites mAddressEntity.
                llAddress.setOnClickListener {
                    if (mIsHaveDetailResult) {
                        KRouter.push("/module_order/shop_address_list", mapOf("isUpdateAddress" to true))
                    } else {
                        ToastUtils.toast("正在获取订单数据，请稍后")
                    }
                }
                // Every item whose attrValueId matches is incremented, with no early break. The
                // order is then reloaded from the changed list, even if no item matched.
                viewOrderList.onAddShopCarCallback = { _, attrValueId, pos ->
                    preOrderData?.data?.let { productList ->
                        for (order in productList) {
                            if (order?.attrValueId == attrValueId) {
                                order?.let { it.productNum += 1 }
                                // Only items with a cart id are synced; after the update succeeds,
                                // a cart reload event is posted for other screens.
                                if (!StringUtils.isEmpty(order?.shoppingCartId)) mViewModel.updateShopCarSum(order?.shoppingCartId, order?.productNum ?: 0) {
                                    EventBus.getDefault()
                                        .post(ShopCarLoadDataEventEntity(true))
                                }
                            }
                        }
                    }
                    mViewModel.loadOrder(preOrderData?.data, preOrderData?.preOrderType) { confirmOrderEntity ->
                        updateOrderListUI(confirmOrderEntity)
                    }
                }
                // Decrements mirror the plus callback but never go below one.
                viewOrderList.onJShopCarCallback = { _, attrValueId, pos ->
                    preOrderData?.data?.let { productList ->
                        for (order in productList) {
                            if (order?.attrValueId == attrValueId) {
                                // For example, an item with productNum 1 stays at 1 and its cart
                                // is not updated, but the order is still reloaded.
                                if ((order?.productNum ?: 0) > 1) {
                                    order?.let { it.productNum -= 1 }
                                    if (!StringUtils.isEmpty(order?.shoppingCartId)) mViewModel.updateShopCarSum(order?.shoppingCartId, order?.productNum ?: 0) {
                                        EventBus.getDefault()
                                            .post(ShopCarLoadDataEventEntity(true))
                                    }
                                }
                            }
                        }
                    }
                    mViewModel.loadOrder(preOrderData?.data, preOrderData?.preOrderType) { confirmOrderEntity ->
                        updateOrderListUI(confirmOrderEntity)
                    }
                }
                // The address is checked before the loaded flag, so a missing address shows the
                // add-address toast even while loading.
                viewBottom.onBuyShopCallBack = {
                    if (!StringUtils.isEmpty(mAddressEntity?.id)) {
                        if (mIsHaveDetailResult) {
                            // The pay channel and pay type are fixed strings, while the address,
                            // coupon and items come from the current screen state.
                            mViewModel.createOrder(
                                addressId = mAddressEntity?.id,
                                couponId = mUserCouponId,
                                payChannel = "weixinAppAndroid",
                                payType = "yue",
                                phone = mAddressEntity?.phone,
                                realName = mAddressEntity?.realName,
                                preOrderType = preOrderData?.preOrderType,
                                data = preOrderData?.data
                            ) { orderInfo ->
                                EventBus.getDefault().post(ShopCarLoadDataEventEntity(true))
                                // The order number from the response and the total cached by
                                // updateOrderListUI go to the pay screen.
                                KRouter.push(
                                    "/module_pay/shop_pay_activity",
                                    mapOf("orderNo" to orderInfo?.orderNo, "payMoney" to mPaySumMoney)
                                )
                                // Finishing after the push means going back from payment does not
                                // return to this confirmation screen.
                                finish()
                            }
                        } else {
                            ToastUtils.toast("正在获取订单数据，请稍后")
                        }
                    } else {
                        ToastUtils.toast("请添加收货地址")
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because it writes to views. A null event clears mAddressEntity,
     * which makes the buy button show the add-address toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(event: ShopAddressEntity?) {
        mAddressEntity = event
        mBinding?.let { bd ->
            val address = mAddressEntity
            // Unlike initActivity, every part of the address goes through getNotNullParam before
            // being joined, with no separators.
            bd.tvAddress.text = StringUtils.getNotNullParam(
                StringUtils.getStringBuilder()
                    .append(StringUtils.getNotNullParam(address?.province))
                    .append(StringUtils.getNotNullParam(address?.city))
                    .append(StringUtils.getNotNullParam(address?.district))
                    .append(StringUtils.getNotNullParam(address?.detail))
                    .toString()
            )
        }
    }
}
