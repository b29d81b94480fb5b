/*
 * Fills each row of an order list with one order, and one adapter instance serves a single tab
 * picked by mPositionPage (0 to 5, matching the ORDER_TYPE constants). bind reads that page twice:
 * first to choose the status text and whether the delete button shows, then to choose which action
 * buttons show and what they say. Taps on the four buttons go to the public callback properties,
 * which the host assigns and which default to no-ops. A tap on the row itself opens a route
 * through KRouter, and which route depends on the page.
 */
package com.brilano.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.view.AvoidRepeatClickLinearView
import com.brilano.common.view.AvoidRepeatClickTextView
import com.brilano.order.R
import com.brilano.order.entity.OrderListEntity
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class OrderListAdapter(context: Context, positionPage: Int) :
    BaseRecyclerViewAdapter<OrderListEntity, OrderListAdapter.ViewHolder>(context, positionPage) {

    /**
     * Read on every bind, so a change through setPositionPage only affects rows bound after it. A
     * value outside 0..5 takes the else branch of the status block and matches no branch of the
     * button block, so the buttons keep whatever a recycled holder last showed.
     */
    private var mPositionPage: Int = positionPage

    companion object {
        //0 待付款
        const val ORDER_TYPE_PAY: Int = 0
        //1 待发货
        const val ORDER_TYPE_SEND: Int = 1
        //2 待收货
        const val ORDER_TYPE_RECEIVE: Int = 2
        //3 待评价
        const val ORDER_TYPE_COMMENT: Int = 3
        //4 已完成
        const val ORDER_TYPE_FINISH: Int = 4
        //5 退款/撤回
        const val ORDER_TYPE_RECALL:Int = 5
    }

    //支付/购买回调
    var onPayBuyCallback:((OrderListEntity, Int) ->Unit) = {_, _ ->}
    //删除回调
    var onOrderDeleteCallback:((OrderListEntity, Int) ->Unit) = {_, _ ->}
    //修改地址回调
    var onUpdateAddressCallback:((OrderListEntity, Int) ->Unit) = {_, _ ->}
    //物流回调
    var onLogisticsCallback:((OrderListEntity, Int) ->Unit) = {_, _ ->}

    /**
     * Only stores the value and redraws nothing here; rows already on screen keep their old status
     * and buttons until they are bound again.
     */
    fun setPositionPage(mPositionPage: Int) {
        this.mPositionPage = mPositionPage
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_order_list
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself;
     * getLayoutId ignores viewType, so every row uses item_order_list.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Does nothing when holder or entity is null. Every visible field is set on each pass, apart
     * from the product block, because holders are reused between rows.
     */
    override fun bind(holder: ViewHolder?, entity: OrderListEntity?, position: Int) {
        //状态描述
        if(holder !=null && entity != null){
            //0.待付款
            //1.待发货
            //2.待收货
            //3.待评价
            //4.已完成
            //5.退款
            when(mPositionPage){
                // The pending-payment tab is the only tab that shows the delete button; every
                // other branch hides it.
                0 -> {
                    holder.tvBuyStatusDesc?.text = mContext.getString(R.string.order_user_waiting_pay)
                    holder.tvDeleteOrder?.hasVisibility()
                }
                // On the refund tab the text follows refundStatus rather than status: 0, 1 and 2
                // each have their own string, and any other value, such as 3 or a negative number,
                // falls through to user_order_refund_ing.
                5 ->{
                    holder.tvDeleteOrder?.hasGone()
                    when(entity.refundStatus){
                        0 ->{
                            holder.tvBuyStatusDesc?.text = mContext.getString(R.string.user_order_refund_no)
                        }
                        1 ->{
                            holder.tvBuyStatusDesc?.text = mContext.getString(R.string.user_order_refund_apply)
                        }
                        2 ->{
                            holder.tvBuyStatusDesc?.text = mContext.getString(R.string.user_order_refund_have)
                        }
                        else -> {
                            holder.tvBuyStatusDesc?.text = mContext.getString(R.string.user_order_refund_ing)
                        }
                    }
                }
                else ->{
                    holder.tvDeleteOrder?.hasGone()
                    // Each status shows the string named after the stage that follows it, e.g.
                    // ORDER_TYPE_PAY shows user_order_send. Statuses 4 and above show no text.
                    when(entity.status){
                        ORDER_TYPE_PAY->{
                            holder.tvBuyStatusDesc?.text = mContext.getString(R.string.user_order_send)
                        }
                        ORDER_TYPE_SEND->{
                            holder.tvBuyStatusDesc?.text = mContext.getString(R.string.user_order_receive)
                        }
                        ORDER_TYPE_RECEIVE->{
                            holder.tvBuyStatusDesc?.text = mContext.getString(R.string.user_order_comment)
                        }
                        ORDER_TYPE_COMMENT->{
                            holder.tvBuyStatusDesc?.text = mContext.getString(R.string.user_order_finish)
                        }
                        else -> {
                            // Cleared rather than left alone, so a reused holder does not keep the
                            // previous order's status text.
                            holder.tvBuyStatusDesc?.text = ""
                        }
                    }
                }
            }

            //商品标题，图片
            if((entity.orderInfoList?.size ?: 0)>0){
                // Only the first product is shown: an order with three items shows the first
                // item's image, name and price. When the list is null or empty these views are not
                // touched, so a reused holder keeps the values of the row it showed before.
                entity.orderInfoList?.get(0)?.let { orderInfo ->
                    GlideUtils.displayImage(holder.ivImage, orderInfo.image)
                    holder.tvTitle?.text = StringUtils.getNotNullParam(orderInfo.storeName)
                    // One price is split across two views: tvMoney takes the result of
                    // getEliminateDot and tvMoneyAfter takes getEliminateDotAfter, both from the
                    // same price value.
                    holder.tvMoney?.text = StringUtils.getEliminateDot(orderInfo.price)
                    holder.tvMoneyAfter?.text = StringUtils.getEliminateDotAfter(orderInfo.price)
                }
            }

            // The paid total is split into the same two parts, but taken from the order's payPrice
            // rather than from the item price.
            holder.tvUserPayMoney?.text = StringUtils.getEliminateDot(entity.payPrice)
            holder.tvUserPayMoneyAfter?.text = StringUtils.getEliminateDotAfter(entity.payPrice)
            // Builds the item count label around totalNum: a totalNum of 3 gives "共3件".
            holder.tvShopSum?.text = StringUtils.getStringBuilder().append("共").append(entity.totalNum).append("件")
                .toString()

            //按钮事件
            when(mPositionPage){
                // Pending-payment tab: address and pay buttons are shown and the logistics button
                // is hidden.
                0 -> {
                    holder.tvUpdateAddress?.hasVisibility()
                    holder.tvBuy?.hasVisibility()
                    holder.tvUpdateAddress?.text = mContext.getString(R.string.order_address)
                    holder.tvBuy?.text = mContext.getString(R.string.order_pay)
                    holder.tvLogistics?.hasGone()
                }
                // The address label is set even though the button is hidden, so it already has the
                // right text if a later bind shows it.
                1 -> {
                    holder.tvUpdateAddress?.hasGone()
                    holder.tvBuy?.hasVisibility()
                    holder.tvUpdateAddress?.text = mContext.getString(R.string.order_address)
                    holder.tvBuy?.text = mContext.getString(R.string.user_apply_recall_pay)
                    holder.tvLogistics?.hasGone()
                }
                // The second button is hidden but still given a label; the address button takes
                // the confirm-receipt label and logistics is shown.
                2 -> {
                    holder.tvUpdateAddress?.hasVisibility()
                    holder.tvBuy?.hasGone()
                    holder.tvBuy?.text = mContext.getString(R.string.user_apply_recall_pay)
                    holder.tvUpdateAddress?.text = mContext.getString(R.string.user_config_receive)
                    holder.tvLogistics?.setText(R.string.user_config_logistics)
                    holder.tvLogistics?.hasVisibility()
                }
                // The same three views as on tab 2, but here the address button carries the
                // refund-request label and tvBuy takes the comment label.
                3 -> {
                    holder.tvUpdateAddress?.hasVisibility()
                    holder.tvBuy?.hasVisibility()
                    holder.tvUpdateAddress?.text = mContext.getString(R.string.user_apply_recall_pay)
                    holder.tvBuy?.text = mContext.getString(R.string.user_config_commend)
                    holder.tvLogistics?.setText(R.string.user_config_logistics)
                    holder.tvLogistics?.hasVisibility()
                }
                // Same labels as tab 3, but tvBuy is hidden, so only the address slot and
                // logistics show.
                4 -> {
                    holder.tvUpdateAddress?.hasVisibility()
                    holder.tvBuy?.hasGone()
                    holder.tvUpdateAddress?.text = mContext.getString(R.string.user_apply_recall_pay)
                    holder.tvBuy?.text = mContext.getString(R.string.user_config_commend)
                    holder.tvLogistics?.setText(R.string.user_config_logistics)
                    holder.tvLogistics?.hasVisibility()
                }
                // Refund tab: only tvBuy shows, with the comment label, while address and
                // logistics are hidden.
                5->{
                    holder.tvUpdateAddress?.hasGone()
                    holder.tvBuy?.hasVisibility()
                    holder.tvUpdateAddress?.text = mContext.getString(R.string.order_address)
                    holder.tvBuy?.text = mContext.getString(R.string.user_config_commend)
                    holder.tvLogistics?.hasGone()
                }
            }

            //支付/购买
            holder.tvBuy?.setOnClickListener {
                // Each bind sets a new listener in place of the old one. The listener captures
                // this entity and the position as it was at bind time, so a position that shifts
                // later without a rebind reaches the callback stale.
                onPayBuyCallback.invoke(entity, position)
            }
            //修改地址
            holder.tvUpdateAddress?.setOnClickListener {
                onUpdateAddressCallback.invoke(entity, position)
            }
            //删除按钮
            holder.tvDeleteOrder?.setOnClickListener {
                onOrderDeleteCallback.invoke(entity, position)
            }
            //物流
            holder.tvLogistics?.setOnClickListener {
                onLogisticsCallback.invoke(entity, position)
            }
            //界面跳转
            holder.llRoot?.setOnClickListener {
                // Navigation only happens when there is at least one item and its productId is not
                // empty; otherwise the tap does nothing.
                if((entity.orderInfoList?.size ?: 0)>0){
                    val productId: String? = entity.orderInfoList?.get(0)?.productId
                    if (!StringUtils.isEmpty(productId)) {
                        if (mPositionPage == 0) {
                            // The id is parsed with toInt, so a productId that is not a plain
                            // integer, for example "12a", throws NumberFormatException when the
                            // row is tapped.
                            KRouter.push(
                                "/module_shop/shop_detail",
                                mapOf(
                                    "id" to (entity.orderInfoList?.get(0)?.productId?:"0").toInt()
                                )
                            )
                        } else {
                            // Every tab other than 0 opens the order_pay_success route with the
                            // orderId, even though the productId check above is still applied
                            // first.
                            KRouter.push(
                                "/module_order/order_pay_success",
                                mapOf(
                                  "orderId" to entity.orderId
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up each view once per holder. Every field is nullable and used through ?., so a layout
     * without a given id leaves that field null and bind skips it.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        //商品名称
        val tvShopName: AppCompatTextView? = itemView.findViewById(R.id.tv_shop_name)
        //状态描述
        val tvBuyStatusDesc: AppCompatTextView? = itemView.findViewById(R.id.tv_buy_status_desc)
        //商品详情
        val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)
        //图标
        val ivImage: AppCompatImageView? = itemView.findViewById(R.id.iv_image)
        //商品价格
        val tvMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_money)
        //商品价格小数点后
        val tvMoneyAfter: AppCompatTextView? = itemView.findViewById(R.id.tv_money_after)
        //合计价格
        val tvUserPayMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_user_pay_money)
        //合计价格小数点后
        val tvUserPayMoneyAfter: AppCompatTextView? = itemView.findViewById(R.id.tv_user_pay_money_after)
        //商品总数
        val tvShopSum: AppCompatTextView? = itemView.findViewById(R.id.tv_shop_sum)
        //按钮
        val tvBuy: AvoidRepeatClickTextView? = itemView.findViewById(R.id.tv_buy)
        //删除按钮
        val tvDeleteOrder:AvoidRepeatClickTextView?=itemView.findViewById(R.id.tv_delete_order)
        //修改地址按钮
        val tvUpdateAddress:AvoidRepeatClickTextView?=itemView.findViewById(R.id.tv_update_address)
        //layout
        val llRoot:AvoidRepeatClickLinearView?=itemView.findViewById(R.id.ll_root)
        //优惠金额
        val tvCouponMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_coupon_money)
        //物流
        val tvLogistics: AppCompatTextView? = itemView.findViewById(R.id.tv_logistics)
        val llMoney: LinearLayout? = itemView.findViewById(R.id.ll_money)
    }
}
