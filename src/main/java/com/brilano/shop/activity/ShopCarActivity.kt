/*
 * Shows the shopping cart: loads the cart rows and recommendations through the view model, and
 * shows the user's default address. Each quantity or selection change from the cart list refreshes
 * the bottom bar from the list's current data. Quantity changes also post the new total over
 * EventBus. Checkout turns the selected rows into order lines and routes them, with mAddressId, to
 * the order screen. Two EventBus subscriptions flag a reload for the next resume or swap in a
 * newly picked address, so mAddressId is shared by loading, address events and checkout.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOrderDeliveryEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.common.entity.event.ShopCarLoadDataEventEntity
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.shop.databinding.ActivityShopCarBinding
import com.brilano.shop.entity.ShopCarSumEntity
import com.brilano.shop.viewmodel.ShopCarViewModel
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 商城购物车
 */
@Route(path = "/module_shop/shop_car")
class ShopCarActivity : BaseActivity<ActivityShopCarBinding>() {

    /**
     * Set by a ShopCarLoadDataEventEntity and cleared in onNoFirstResume, so one event causes one
     * reload, on the next resume and not at once.
     */
    private var mIsNeedReloadData = false

    private val mViewModel by viewModel<ShopCarViewModel>()

    /**
     * Starts as the user's default address id and is replaced by a picked ShopAddressEntity; a
     * null value reaches the order screen through getNotNullParam.
     */
    private var mAddressId: String? = null

    override fun getClassName(): String {
        return ShopCarActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        loadData()
    }


    /**
     * The list and the bottom bar each get their own toMutableList copy of the loaded rows; the
     * total is recomputed after both are updated.
     */
    private fun loadData() {
        mBinding?.let {
            mViewModel.shopCarList { list ->
                it.viewShopCarList.updateUI(list.toMutableList())
                it.viewBottom.updateDataUI(list.toMutableList())
                updateShopCarSum()
            }

            mViewModel.recommendList { shopOut ->
                it.viewShopRecommend.setOnItemClickCallBack {
                    // Tapping any recommended item closes the cart.
                    finish()
                }
                it.viewShopRecommend.updateUI(shopOut?.list)
            }

            // Every reload resets the address to the default, which drops any address picked
            // earlier through addressEvent.
            mAddressId = UserProvider.instance?.userDefaultDetailAddressId
            it.tvAddress.text =
                StringUtils.getNotNullParam(UserProvider.instance
                    ?.userDefaultDetailAddress)
        }
    }

    override fun initListener() {
        mBinding?.let { it ->
            it.llBack.setOnClickListener {
                finish()
            }


            // The row id falls back to 0 when the entity or its id is null. The request asks for
            // the current count plus one, e.g. 2 becomes 3. The local row is stepped only in the
            // success callback, so the shown count follows the server call.
            it.viewShopCarList.onAddShopCarCallback = { shopCarEntity, index ->
                val shopCarId = shopCarEntity?.id ?: 0
                mViewModel.updateShopCarSum(
                    shopCarId.toString(),
                    it.viewShopCarList.getShopCarSum(index) + 1
                ) { _ ->
                    it.viewShopCarList.updateShopCarSum(index, true)
                    it.viewBottom.updateDataUI(it.viewShopCarList.getDataList())
                    updateShopCarSum()
                }
            }

            // When the count minus one is 0 or less, the row goes to jShopCar instead of an update
            // to 0. For example, count 1 goes to jShopCar, while count 3 is updated to 2.
            it.viewShopCarList.onJShopCarCallback = { shopCarEntity, index ->
                val shopCarSum = it.viewShopCarList.getShopCarSum(index) - 1
                val shopCarId = shopCarEntity?.id ?: 0
                if (shopCarSum <= 0) {
                    //删除购物车
                    mViewModel.jShopCar(shopCarId.toString()) { _ ->
                        it.viewShopCarList.updateShopCarSum(index, false)
                        it.viewBottom.updateDataUI(it.viewShopCarList.getDataList())
                        updateShopCarSum()
                    }
                } else {
                    //更新购物车
                    mViewModel.updateShopCarSum(
                        shopCarId.toString(),
                        it.viewShopCarList.getShopCarSum(index) - 1
                    ) { _ ->
                        it.viewShopCarList.updateShopCarSum(index, false)
                        it.viewBottom.updateDataUI(it.viewShopCarList.getDataList())
                        updateShopCarSum()
                    }
                }
            }

            // Checkout needs at least one selected row; otherwise only a toast is shown.
            it.viewBottom.onBuyShopCallBack = {
                if (it.viewShopCarList.isSelectHaveShop()) {
                    val dataList = it.viewShopCarList.getDataList()
                    val shopList = ArrayList<ConfigOrderDeliveryEntity>()
                    // Only non-null selected rows become order lines, carrying their current
                    // cartNum as productNum.
                    dataList?.forEach {
                        if (it != null && it.isSelect) {
                            shopList.add(ConfigOrderDeliveryEntity(it.attrId,
                                productId = it.productId,
                                productNum = it.cartNum,
                                shoppingCartId = it.id?.toString()))
                        }
                    }
                    // The "shoppingCart" tag marks these pre-order lines as coming from the cart.
                    val out =
                        ConfigOutOrderDeliveryEntity("shoppingCart", shopList)
                    KRouter.push("/module_order/shop_config_order",
                        mapOf("preOrderData" to out,
                            "addressId" to StringUtils.getNotNullParam(mAddressId)))
                } else {
                    ToastUtils.toast("请选择要购买的商品")
                }
            }

            // The select-all choice is applied to the list first, so the bottom bar recomputes
            // from the updated selection.
            it.viewBottom.onSelectCallback = { isSelectAll ->
                it.viewShopCarList.updateSelectAllUI(isSelectAll)
                it.viewBottom.updateDataUI(it.viewShopCarList.getDataList())
            }

            it.viewShopCarList.onSelectCallback = {
                it.viewBottom.updateDataUI(it.viewShopCarList.getDataList())
            }

            it.tvAddress.setOnClickListener {
                // The address list opens only when a default address id exists; the manager link
                // below behaves the same way.
                if (!StringUtils.isEmpty(UserProvider.instance
                        ?.userDefaultDetailAddressId)
                ) {
                    KRouter.push("/module_order/shop_address_list",
                        mapOf("isUpdateAddress" to true))
                }
            }
            it.tvAddressManager.setOnClickListener {
                if (!StringUtils.isEmpty(UserProvider.instance
                        ?.userDefaultDetailAddressId)
                ) {
                    KRouter.push("/module_order/shop_address_list",
                        mapOf("isUpdateAddress" to true))
                }
            }
        }
    }


    override fun createView(layoutInflater: LayoutInflater): ActivityShopCarBinding {
        return ActivityShopCarBinding.inflate(layoutInflater)
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    /**
     * Sums cartNum over every row, selected or not, counting a null row or a null cartNum as 0.
     * For example, rows with 2, null and 3 give 5, which is then posted to EventBus subscribers.
     */
    private fun updateShopCarSum() {
        var sum = 0
        mBinding?.viewShopCarList?.getDataList()?.forEach {
            sum += it?.cartNum ?: 0
        }
        EventBus.getDefault().post(ShopCarSumEntity(sum))
    }

    /**
     * The first load happens in initActivity, so only later resumes check the flag.
     */
    override fun onNoFirstResume() {
        if (mIsNeedReloadData) {
            mIsNeedReloadData = false
            loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(entity: ShopCarLoadDataEventEntity?) {
        // A null entity clears the flag.
        mIsNeedReloadData = entity?.isNeedReloadLoad() ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(entity: ShopAddressEntity?) {
        // A null entity sets mAddressId to null. The shown address joins province, city, district
        // and detail with no separator, and each null part becomes getNotNullParam's value.
        mAddressId = entity?.id
        mBinding?.tvAddress?.text = StringUtils.getNotNullParam(
            StringUtils.getStringBuilder()
                .append(StringUtils.getNotNullParam(entity?.province))
                .append(StringUtils.getNotNullParam(entity?.city))
                .append(StringUtils.getNotNullParam(entity?.district))
                .append(StringUtils.getNotNullParam(entity?.detail))
                .toString())
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }


}
