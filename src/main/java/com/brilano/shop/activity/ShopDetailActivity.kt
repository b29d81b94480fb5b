/*
 * Shows one product's detail page, reached at "/module_shop/shop_detail" with an autowired id.
 * initActivity starts four view-model requests for that id: detail, comments, default address and
 * recommendations. Each callback fills one child view. The detail callback sets mIsInitHaveResult,
 * which the collect and add-to-cart handlers in initListener check before they act. It also
 * records mProductAttrId, which buy-now and the bottom bar use. The cart count lives in the
 * companion shopCarSum and is written by the detail load, by add-to-cart and by EventBus events,
 * then reapplied on later resumes.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.adapter.ViewBindingSampleAdapter
import com.brilano.common.entity.BannerEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOrderDeliveryEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.router.KRouter
import com.brilano.shop.databinding.ActivityShopDetailBinding
import com.brilano.shop.entity.ShopCarSumEntity
import com.brilano.shop.viewmodel.ShopDetailViewModel
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.zzhoujay.richtext.RichText

@Route(path = "/module_shop/shop_detail")
class ShopDetailActivity : BaseActivity<ActivityShopDetailBinding>() {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the view model is built on first use from
     * whichever thread touches it first, here initActivity.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ShopDetailViewModel>()
    }

    @JvmField
    @Autowired
    var id: Int? = 0

    private var mProductAttrId: String? = null

    companion object {
        /**
         * Shared by every ShopDetailActivity instance in the process, so a count changed on one
         * detail page is shown by another when it resumes.
         */
        var shopCarSum: Int = 0
    }

    override fun getClassName(): String {
        return ShopDetailActivity::class.java.name
    }

    /**
     * getPicList appends to this list and returns the same instance. The page-change callback
     * reads its size for the "n/total" label.
     */
    private var mPictureList = arrayListOf<BannerEntity>()

    override fun initActivity(savedInstanceState: Bundle?) {

        mBinding?.let { binding ->
            mViewModel.shopDetail(id) { it, sum ->

                mIsInitHaveResult = true

                binding.viewShopMessage.updateShopDetailUI(it)
                shopCarSum = sum
                binding.viewShopBottom.updateShopCarUI(sum)
                binding.viewShopBottom.updateCollectStatus(it?.userCollect ?: false)

                // Elvis binds tighter than `>`, so a null list counts as size 0 and leaves
                // `mProductAttrId` null.
                if (it?.productValueList?.size ?: 0 > 0) {
                    // The first variant becomes the default attribute for cart and buy-now. For
                    // example, variant ids [12, 15] give "12".
                    mProductAttrId = (it?.productValueList?.get(0)?.id ?: 0).toString()
                }

                // A missing productInfo sends "0" as the product id. mProductAttrId stays null
                // when there are no variants.
                binding.viewShopBottom.updateShopMessage((it?.productInfo?.id ?: 0).toString(), mProductAttrId)

                // The description header and the rich-text view are shown or hidden together,
                // depending on whether the product has content.
                if (!StringUtils.isEmpty(it?.productInfo?.content)) {
                    binding.tvDetail.hasVisibility()
                    binding.tvRich.hasVisibility()
                    RichText.from(it?.productInfo?.content).into(binding.tvRich)
                } else {
                    binding.tvDetail.hasGone()
                    binding.tvRich.hasGone()
                }

                binding.viewShopBottom.updateCollectStatus(it?.userCollect ?: false)

                binding.viewBanner.let { banner ->

                    //设置适配器
                    banner.setAdapter(ViewBindingSampleAdapter())
                    banner.setIndicatorSlideMode(2)

                    //设置监听
                    banner.setOnPageClickListener({ _, _ ->
                        itemClick("")
                    }, true)
                    banner.setInterval(5000)
                    //设置数据
                    banner.create(getPicList(it?.productInfo?.sliderImageList))
                    //页面切换监听
                    banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        // position is zero-based. Selecting index 2 of 5 pictures shows "3/5".
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            binding.tvBannerPosition.text =
                                "${position + 1}/${mPictureList.size}"
                        }
                    })

                    // Sets the label for the first picture before any page change. With no
                    // pictures, the label is left untouched.
                    if (mPictureList!!.size > 0) {
                        binding.tvBannerPosition.text =
                            "1/${mPictureList.size}"
                    }

                }

                // Buy-now sends a one-item order of type "buyNow" with the attribute chosen when
                // the button is pressed. It passes the address currently held by the message view
                // to the order confirmation page.
                binding.viewShopBottom.onBuyShopCarCallback = {

                    val dataList = arrayListOf<ConfigOrderDeliveryEntity>()

                    dataList.add(
                        ConfigOrderDeliveryEntity(
                            attrValueId = mProductAttrId,
                            productId = (it?.productInfo?.id ?: 0).toString()
                        )
                    )
                    val outEntity = ConfigOutOrderDeliveryEntity(
                        preOrderType = "buyNow",
                        data = dataList
                    )

                    KRouter.push(
                        "/module_order/shop_config_order", mapOf(
                            Pair("preOrderData", outEntity),
                            Pair("orderAddress", binding.viewShopMessage.getAddressData())
                        )
                    )

                }

            }

            mViewModel.shopCommentList(id) {
                // A null response or an empty comment list hides both the comment block and its
                // divider line.
                if (it?.list?.size ?: 0 > 0) {
                    binding.viewShopComment.hasVisibility()
                    binding.viewShopCommentLine.hasVisibility()
                    binding.viewShopComment.updateShopDetailCommentUI(it)
                } else {
                    binding.viewShopComment.hasGone()
                    binding.viewShopCommentLine.hasGone()
                }
            }

            // This address can later be replaced by the ShopAddressEntity event handler.
            mViewModel.shopDefaultAddress {
                binding.viewShopMessage.updateShopDetailAddress(it)
            }

            mViewModel.recommendList { outEntity ->
                mBinding?.let {
                    it.viewShopRecommend?.updateUI(outEntity?.list)
                }
            }

        }

    }

    override fun initListener() {

        mBinding?.let { binding ->

            binding.rlBack.setOnClickListener {
                finish()
            }

            binding.viewShopBottom.onChangeCollectCallback = {
                if (mIsInitHaveResult) {
                    // it is the current collected state, so true triggers un-collect and false
                    // triggers collect with type "store". The button state changes only in the
                    // success callbacks. Taps before the detail has loaded do nothing.
                    if (it) {    //取消收藏
                        mViewModel.unCollectShop((id ?: 0).toString()) {
                            binding.viewShopBottom.updateCollectStatus(false)
                        }
                    } else {    //收藏
                        mViewModel.collectShop("store", (id ?: 0).toString()) {
                            binding.viewShopBottom.updateCollectStatus(true)
                        }
                    }
                }
            }

            binding.viewShopBottom.onAddShopCarCallback = { productId, productAttrId ->

                if (mIsInitHaveResult) {
                    // Adds a quantity of 1. On success the bottom bar updates its own count, and
                    // the shared shopCarSum is then copied from it. Before the detail loads, a
                    // please-wait toast is shown instead.
                    mViewModel.addShopCar(1, productId, productAttrId) {
                        binding.viewShopBottom.updateShopCarSum()
                        shopCarSum = binding.viewShopBottom.getShopCarSum()
                    }
                } else {
                    ToastUtils.toast("正在获取数据请稍等")
                }

            }

            binding.viewShopBottom.onFinishPageCallback = {
                finish()
            }

            // `isCallback` asks the address page to report back, which arrives through the
            // ShopAddressEntity event below.
            binding.viewShopMessage.onUpdateAddressCallBack = {
                KRouter.push(
                    "/module_order/shop_add_address", mapOf(
                        Pair("addressId", it?.id),
                        Pair("isCallback", true)
                    )
                )
            }

            // Opens the full comment list for this id, or for 0 when id is null.
            binding.viewShopComment.onShopLookAllCommentClickListener = {
                KRouter.push(
                    "/module_shop/shop_comment_list",
                    mapOf(Pair("id", id ?: 0))
                )
            }

        }

    }

    private fun getPicList(picList: List<String>?): List<BannerEntity> {
        // A null or empty list leaves mPictureList unchanged. Each URL gets the list's current
        // size as its index, so two URLs added to an empty list get 0 and 1.
        if (picList?.size ?: 0 > 0) {
            for (picUrl in picList!!) {
                mPictureList.add(
                    BannerEntity(
                        mPictureList.size,
                        picUrl,
                        ""
                    )
                )
            }
        }
        return mPictureList
    }

    private fun itemClick(url: String) {
        KRouter.push(url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(eventEntity: ShopAddressEntity?) {
        mBinding?.viewShopMessage?.updateShopDetailAddress(eventEntity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(eventEntity: ShopCarSumEntity?) {
        // A null event or a null count resets the shared count to 0.
        shopCarSum = eventEntity?.count ?: 0
        mBinding?.viewShopBottom?.updateShopCarUI(eventEntity?.count ?: 0)

    }

    override fun onNoFirstResume() {
        super.onNoFirstResume()
        // Reapplies the shared count on later resumes, picking up changes made by events or by
        // another detail page while this one was covered.
        mBinding?.viewShopBottom?.updateShopCarUI(shopCarSum)
    }

    override fun isShouldRegisterEventBus(): Boolean {
        // Returning true has the base class register this activity with EventBus, which the two
        // @Subscribe handlers need in order to receive events.
        return true
    }

    override fun createView(inflater: LayoutInflater): ActivityShopDetailBinding {
        return ActivityShopDetailBinding.inflate(inflater)
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

}
