/*
 * Bottom action bar of the product detail page. It keeps the collect flag, the cart badge count
 * and the current product and attribute ids, and forwards taps either to callbacks the host
 * assigns or to KRouter routes. Call updateShopMessage before the user can tap add-to-cart, so
 * that the callback gets real ids. The view never toggles the collect flag itself: the host must
 * report the new state through updateCollectStatus.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.shop.R
import com.brilano.shop.databinding.ViewShopDetailBottomBinding
import com.brilano.view.base.BaseLinearLayout

/**
 * Description : 商品详情底部操作栏
 */
class ShopDetailBottomView : BaseLinearLayout<ViewShopDetailBottomBinding> {
    /**
     * Reported unchanged to onChangeCollectCallback, and changed only through updateCollectStatus.
     */
    private var mIsCollect = false
    /**
     * Count shown on the cart badge, and returned by getShopCarSum.
     */
    private var mShopCarSum = 0

    private var mProductId: String? = null
    private var mProductAttrId: String? = null
    /**
     * The callbacks default to no-ops, so a tap on an unassigned one does nothing.
     */
    var onChangeCollectCallback: (isCollect: Boolean) -> Unit = {}
    var onAddShopCarCallback: (productId: String?, productAttrId: String?) -> Unit = { _, _ -> }
    var onFinishPageCallback: () -> Unit = {}
    var onBuyShopCarCallback: () -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun getShopCarSum(): Int {
        return mShopCarSum
    }

    fun updateCollectStatus(isCollect: Boolean) {
        mIsCollect = isCollect
        if (isCollect) {
            binding.ivCollect.setImageResource(R.drawable.icon_shop_collect)
        } else {
            binding.ivCollect.setImageResource(R.drawable.icon_shop_uncollect)
        }
    }

    fun updateShopCarSum() {
        // The pre-increment stores and shows the new value, so a count of 2 becomes 3.
        updateShopCarUI(++mShopCarSum)
    }

    fun updateShopCarUI(shopCarSum: Int) {
        mShopCarSum = shopCarSum
        // The badge is hidden for zero or negative counts, but its text is still updated.
        if (mShopCarSum > 0) {
            binding.tvShopCarSum.hasVisibility()
        } else {
            binding.tvShopCarSum.hasGone()
        }
        binding.tvShopCarSum.text = mShopCarSum.toString()
    }

    fun updateShopMessage(productId: String?, productAttrId: String?) {
        mProductId = productId
        mProductAttrId = productAttrId

    }

    override fun initListener() {
        binding.apply {
            tvAddShopCar.setOnClickListener {
                KRouter.push("/module_shop/shop_car")
            }
            tvBuyShopCar.setOnClickListener {
                onBuyShopCarCallback()
            }
            llCollect.setOnClickListener {
                // Passes the current state, not the toggled one, and leaves the decision to the
                // host.
                onChangeCollectCallback(mIsCollect)
            }
            // A View holds only one click listener, so this replaces the cart route set on
            // tvAddShopCar above. Tapping add-to-cart therefore calls onAddShopCarCallback.
            tvAddShopCar.setOnClickListener {
                onAddShopCarCallback(mProductId, mProductAttrId)
            }
            llShopCar.setOnClickListener {
                KRouter.push("/module_shop/shop_car")
            }
            llHome.setOnClickListener {
                // The host callback runs before the route to the main screen is pushed.
                onFinishPageCallback()
                KRouter.push("/module_main/main_activity")
            }
            llService.setOnClickListener {
                // A null UserProvider instance compares unequal to true, so it is treated as
                // logged out and sends the user to the login route.
                if (UserProvider.instance?.isLogin == true) {
                    KRouter.push("/module_chat/chat_service_activity")
                } else {
                    KRouter.push("/module_login/union_login_activity")
                }
            }
        }
    }


    override fun createView(): ViewShopDetailBottomBinding {
        return ViewShopDetailBottomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView(context: Context, attrs: AttributeSet?) {

    }
}
