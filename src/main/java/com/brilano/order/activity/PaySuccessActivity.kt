/*
 * Shows the confirmation screen after an order is paid, opened through a route that supplies the
 * order id. On startup, initActivity asks the order detail view model for that order and fills the
 * layout from the result in a callback. The callback also stores the first product's ids and the
 * order code in fields. The click handlers set up in initListener read those fields to add the
 * item to the cart, open the product page or copy the order code, so these actions depend on the
 * detail having loaded.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.databinding.ActivityPaySuccessBinding
import com.brilano.order.viewmodel.OrderDetailViewModel
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_order/order_pay_success")
class PaySuccessActivity : BaseActivity<ActivityPaySuccessBinding>() {

    companion object

    @JvmField
    @Autowired
    var orderId: String? = null

    private val mViewModel: OrderDetailViewModel by viewModel()

    /**
     * These three fields start empty and are set only by the order detail callback, so click
     * handlers see empty values until it runs.
     */
    var mProductId: String? = ""
    var mProductAttrId: String? = ""
    var mOrderCode: String? = ""

    override fun getClassName(): String = this::class.java.name

    override fun initActivity(bundle: Bundle?) {
        mBinding?.run {
            llBack.setOnClickListener {
                finish()
            }
            // The callback's order may be null, so every read is null-safe and falls back through
            // getNotNullParam.
            mViewModel.orderDetail(orderId) {
                tvAddress.text =
                    StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(it?.realName))
                        .append(" ").append(StringUtils.getNotNullParam(it?.userPhone))
                        .append("送至").append(StringUtils.getNotNullParam(it?.userAddress))
                        .toString()
                // The elvis operator binds tighter than the comparison, so this reads (size ?: 0)
                // > 0; only the first order item fills the product card and the stored ids.
                if (it?.orderInfoList?.size ?: 0 > 0) {
                    tvTitle.text = StringUtils.getNotNullParam(it?.orderInfoList?.get(0)?.storeName)
                    tvMoney.text = StringUtils.getNotNullParam(it?.orderInfoList?.get(0)?.price)
                    GlideUtils.displayImage(ivImage, it?.orderInfoList?.get(0)?.image)
                    mProductId = it?.orderInfoList?.get(0)?.productId
                    mProductAttrId = it?.orderInfoList?.get(0)?.attrId
                }
                tvOrderCode.text = StringUtils.getNotNullParam(it?.orderId)
                tvActualPay.text = StringUtils.getNotNullParam(it?.payPrice, "0.00")

                tvReceiveAddress.text =
                    StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(it?.realName))
                        .append(",").append(StringUtils.getNotNullParam(it?.userPhone))
                        .append(",").append(StringUtils.getNotNullParam(it?.userAddress))
                        .toString()
                tvCreateTime.text = StringUtils.getNotNullParam(it?.createTime)
                tvPayTime.text = StringUtils.getNotNullParam(it?.payTime)

                tvSendTime.text = StringUtils.getNotNullParam(it?.deliverTime)

                // The payment transaction row appears only when a transaction number exists.
                if (StringUtils.isEmpty(it?.payTransactionNumber)) {
                    llAlipay.hasGone()
                } else {
                    llAlipay.hasVisibility()
                    tvApilay.text = StringUtils.getNotNullParam(it?.payTransactionNumber)
                }
                // The delivery-time row is only hidden here, never made visible, so it keeps the
                // layout's default otherwise.
                if (StringUtils.isEmpty(it?.deliverTime)) {
                    llSendTime.hasGone()
                }

                // This replaces the text set a few lines above, so the receiver view shows only
                // the prefix and the address.
                tvReceiveAddress.text =
                    StringUtils.getStringBuilder().append("送至")
                        .append(StringUtils.getNotNullParam(it?.userAddress))
                        .toString()
                mOrderCode = it?.orderId
                // Status 3, any unlisted value and a null order all produce the same label.
                when (it?.status) {
                    0 -> tvStatus.text = "待发货"
                    1 -> tvStatus.text = "待收货"
                    2 -> tvStatus.text = "待评价"
                    3 -> tvStatus.text = "已完成"
                    else -> tvStatus.text = "已完成"
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.run {
            tvAddShopCar.setOnClickListener {
                // Blocks the cart request until both ids have loaded; the item is added with
                // quantity 1.
                if (StringUtils.isEmpty(mProductId) || StringUtils.isEmpty(mProductAttrId)) {
                    ToastUtils.toast("商品信息正在获取中，请稍后")
                } else {
                    mViewModel.addShopCar(1, mProductId, mProductAttrId) {
                        ToastUtils.toast("添加购物车成功")
                    }
                }
            }
            llShop.setOnClickListener {
                if (!StringUtils.isEmpty(mProductId)) {
                    // The stored product id is turned into an Int and passed under the key "id".
                    KRouter.push(
                        "/module_shop/shop_detail",
                        mapOf("id" to ((mProductId ?: "0").toInt()))
                    )
                }
            }
            tvCopyOrder.setOnClickListener {
                // Before the detail loads, the copied text and the toast use the value
                // getNotNullParam returns for an empty code.
                AppUtils.copyText(StringUtils.getNotNullParam(mOrderCode))
                ToastUtils.toast(
                    StringUtils.getStringBuilder().append("已将")
                        .append(StringUtils.getNotNullParam(mOrderCode)).append("复制到剪切板")
                        .toString()
                )
            }

            tvService.setOnClickListener {
                KRouter.push("/module_chat/chat_service_activity")
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater) =
        ActivityPaySuccessBinding.inflate(layoutInflater)

    override fun isShouldRegisterEventBus(): Boolean = true
    override fun translucentStatusBar(): Boolean = true
}
