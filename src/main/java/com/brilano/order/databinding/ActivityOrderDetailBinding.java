/*
 * Wraps the inflated order-detail layout so callers reach its thirty-two child views through typed
 * final fields instead of repeated lookups. Callers either let inflate build the view tree from
 * R.layout.activity_order_detail or pass an already inflated tree to bind. Both paths end in bind,
 * which resolves every ID in turn and hands the results to the private constructor. The binding
 * holds no state beyond those references, which are set once and never reassigned. If any ID
 * cannot be found beneath the root, bind throws instead of returning a partly filled binding, so
 * every field can be read without null checks.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.order.R;
import com.brilano.rclayout.RCImageView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Each public field below holds the view bound from the matching R.id entry. The declared
     * class is enforced when bind assigns the generic lookup result to a typed local, so a layout
     * view of another class makes bind fail with a ClassCastException rather than fill a field
     * wrongly.
     */
    @NonNull
    public final RCImageView ivImage;
    @NonNull
    public final LinearLayout llAlipay;
    @NonNull
    public final LinearLayout llBack;
    /**
     * One of three fields typed as AvoidRepeatClickLinearView, with llRoot and llShop. The layout
     * must declare that class, or a subclass, for these IDs; a plain LinearLayout fails the cast
     * in bind.
     */
    @NonNull
    public final AvoidRepeatClickLinearView llDetail;
    @NonNull
    public final LinearLayout llMoney;
    /**
     * Found by R.id.ll_root beneath the root view, so it is always a descendant and never the same
     * object as the private rootView field, which is the view passed to bind itself.
     */
    @NonNull
    public final AvoidRepeatClickLinearView llRoot;
    @NonNull
    public final LinearLayout llSendTime;
    @NonNull
    public final AvoidRepeatClickLinearView llShop;
    /**
     * Declared as RelativeLayout, unlike the other ll fields, so the view under R.id.ll_top must
     * be a RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout llTop;
    /**
     * Private and exposed only through getRoot. It is the view given to bind, not a looked-up
     * child, so it has no R.id lookup of its own.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvActualPay;
    /**
     * tvAddShopCar and tvService are the only two fields typed as AvoidRepeatClickTextView; every
     * other tv field is an AppCompatTextView.
     */
    @NonNull
    public final AvoidRepeatClickTextView tvAddShopCar;
    @NonNull
    public final AppCompatTextView tvApilay;
    @NonNull
    public final AppCompatTextView tvCall;
    @NonNull
    public final AppCompatTextView tvCopyExpress;
    @NonNull
    public final AppCompatTextView tvCopyOrder;
    @NonNull
    public final AppCompatTextView tvExpress;
    @NonNull
    public final AppCompatTextView tvExpressAddress;
    @NonNull
    public final AppCompatTextView tvExpressCode;
    @NonNull
    public final AppCompatTextView tvFreight;
    @NonNull
    public final AppCompatTextView tvMoney;
    @NonNull
    public final AppCompatTextView tvOrderCode;
    @NonNull
    public final AppCompatTextView tvPayTime;
    @NonNull
    public final AppCompatTextView tvReceive;
    @NonNull
    public final AppCompatTextView tvReceiveAddress;
    @NonNull
    public final AppCompatTextView tvSendTime;
    @NonNull
    public final AvoidRepeatClickTextView tvService;
    @NonNull
    public final AppCompatTextView tvShopName;
    @NonNull
    public final AppCompatTextView tvShopPrice;
    @NonNull
    public final AppCompatTextView tvShopSum;
    @NonNull
    public final AppCompatTextView tvStatus;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Last in the lookup chain, so it is resolved only after all thirty-one earlier IDs have been
     * found. The lookup matches R.id.tv_user_cantact exactly as spelled.
     */
    @NonNull
    public final AppCompatTextView tvUserCantact;

    /**
     * Only stores references: all existence and type checks happen in bind before this runs, which
     * is why every parameter is marked NonNull. The order is the root first, then the fields
     * alphabetically, and it must match the argument list built in bind. Most parameters share the
     * AppCompatTextView type, so a swapped pair would still compile but put views in the wrong
     * fields.
     */
    private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull RCImageView ivImage, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llBack, @NonNull AvoidRepeatClickLinearView llDetail, @NonNull LinearLayout llMoney, @NonNull AvoidRepeatClickLinearView llRoot, @NonNull LinearLayout llSendTime, @NonNull AvoidRepeatClickLinearView llShop, @NonNull RelativeLayout llTop, @NonNull AppCompatTextView tvActualPay, @NonNull AvoidRepeatClickTextView tvAddShopCar, @NonNull AppCompatTextView tvApilay, @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvCopyExpress, @NonNull AppCompatTextView tvCopyOrder, @NonNull AppCompatTextView tvExpress, @NonNull AppCompatTextView tvExpressAddress, @NonNull AppCompatTextView tvExpressCode, @NonNull AppCompatTextView tvFreight, @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvOrderCode, @NonNull AppCompatTextView tvPayTime, @NonNull AppCompatTextView tvReceive, @NonNull AppCompatTextView tvReceiveAddress, @NonNull AppCompatTextView tvSendTime, @NonNull AvoidRepeatClickTextView tvService, @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvShopPrice, @NonNull AppCompatTextView tvShopSum, @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserCantact) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llAlipay = llAlipay;
        this.llBack = llBack;
        this.llDetail = llDetail;
        this.llMoney = llMoney;
        this.llRoot = llRoot;
        this.llSendTime = llSendTime;
        this.llShop = llShop;
        this.llTop = llTop;
        this.tvActualPay = tvActualPay;
        this.tvAddShopCar = tvAddShopCar;
        this.tvApilay = tvApilay;
        this.tvCall = tvCall;
        this.tvCopyExpress = tvCopyExpress;
        this.tvCopyOrder = tvCopyOrder;
        this.tvExpress = tvExpress;
        this.tvExpressAddress = tvExpressAddress;
        this.tvExpressCode = tvExpressCode;
        this.tvFreight = tvFreight;
        this.tvMoney = tvMoney;
        this.tvOrderCode = tvOrderCode;
        this.tvPayTime = tvPayTime;
        this.tvReceive = tvReceive;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvSendTime = tvSendTime;
        this.tvService = tvService;
        this.tvShopName = tvShopName;
        this.tvShopPrice = tvShopPrice;
        this.tvShopSum = tvShopSum;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvUserCantact = tvUserCantact;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, the class bind cast the root to, so
     * callers get the root as a LinearLayout without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent. The root then gets no layout params generated from a
     * parent and is attached nowhere, so the caller must place it.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_order_detail and binds it in one step. When attachToParent is
     * true, parent must be non-null because it is dereferenced to add the root; a null parent with
     * true ends in a NullPointerException from the addView call.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // suited to parent, yet return the inflated root itself rather than parent. bind needs
        // that root as its starting view.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps the layout params computed above, and the
            // root is added as the last child of parent.
            parent.addView(root);
        }
        // If a required view is absent from the inflated tree, bind throws here, after the root
        // may already have been added to parent.
        return bind(root);
    }

    /**
     * Looks up the thirty-two IDs in a fixed order, each lookup nested inside the success of the
     * one before, and builds the binding only when all are found. rootView must be the
     * LinearLayout root of this layout: children are searched beneath it, and it is cast to
     * LinearLayout at the end.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when the chain stops it still holds the ID that
        // failed, and the throw at the end can name that view.
        int id = R.id.iv_image;
        // findChildViewById returns null when nothing with this ID lies under rootView. On null,
        // the if is skipped and control passes straight to the throw below.
        RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage != null) {
            id = R.id.ll_alipay;
            LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
            if (llAlipay != null) {
                id = R.id.ll_back;
                LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
                if (llBack != null) {
                    id = R.id.ll_detail;
                    AvoidRepeatClickLinearView llDetail = ViewBindings.findChildViewById(rootView, id);
                    if (llDetail != null) {
                        id = R.id.ll_money;
                        LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
                        if (llMoney != null) {
                            id = R.id.ll_root;
                            AvoidRepeatClickLinearView llRoot = ViewBindings.findChildViewById(rootView, id);
                            if (llRoot != null) {
                                id = R.id.ll_send_time;
                                LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
                                if (llSendTime != null) {
                                    id = R.id.ll_shop;
                                    AvoidRepeatClickLinearView llShop = ViewBindings.findChildViewById(rootView, id);
                                    if (llShop != null) {
                                        id = R.id.ll_top;
                                        RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
                                        if (llTop != null) {
                                            id = R.id.tv_actual_pay;
                                            AppCompatTextView tvActualPay = ViewBindings.findChildViewById(rootView, id);
                                            if (tvActualPay != null) {
                                                id = R.id.tv_add_shop_car;
                                                AvoidRepeatClickTextView tvAddShopCar = ViewBindings.findChildViewById(rootView, id);
                                                if (tvAddShopCar != null) {
                                                    id = R.id.tv_apilay;
                                                    AppCompatTextView tvApilay = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvApilay != null) {
                                                        id = R.id.tv_call;
                                                        AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCall != null) {
                                                            id = R.id.tv_copy_express;
                                                            AppCompatTextView tvCopyExpress = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCopyExpress != null) {
                                                                id = R.id.tv_copy_order;
                                                                AppCompatTextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvCopyOrder != null) {
                                                                    id = R.id.tv_express;
                                                                    AppCompatTextView tvExpress = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvExpress != null) {
                                                                        id = R.id.tv_express_address;
                                                                        AppCompatTextView tvExpressAddress = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvExpressAddress != null) {
                                                                            id = R.id.tv_express_code;
                                                                            AppCompatTextView tvExpressCode = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvExpressCode != null) {
                                                                                id = R.id.tv_freight;
                                                                                AppCompatTextView tvFreight = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvFreight != null) {
                                                                                    id = R.id.tv_money;
                                                                                    AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvMoney != null) {
                                                                                        id = R.id.tv_order_code;
                                                                                        AppCompatTextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvOrderCode != null) {
                                                                                            id = R.id.tv_pay_time;
                                                                                            AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvPayTime != null) {
                                                                                                id = R.id.tv_receive;
                                                                                                AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvReceive != null) {
                                                                                                    id = R.id.tv_receive_address;
                                                                                                    AppCompatTextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvReceiveAddress != null) {
                                                                                                        id = R.id.tv_send_time;
                                                                                                        AppCompatTextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvSendTime != null) {
                                                                                                            id = R.id.tv_service;
                                                                                                            AvoidRepeatClickTextView tvService = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvService != null) {
                                                                                                                id = R.id.tv_shop_name;
                                                                                                                AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvShopName != null) {
                                                                                                                    id = R.id.tv_shop_price;
                                                                                                                    AppCompatTextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvShopPrice != null) {
                                                                                                                        id = R.id.tv_shop_sum;
                                                                                                                        AppCompatTextView tvShopSum = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvShopSum != null) {
                                                                                                                            id = R.id.tv_status;
                                                                                                                            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvStatus != null) {
                                                                                                                                id = R.id.tv_title;
                                                                                                                                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvTitle != null) {
                                                                                                                                    id = R.id.tv_user_cantact;
                                                                                                                                    AppCompatTextView tvUserCantact = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvUserCantact != null) {
                                                                                                                                        // Reached only when all thirty-two lookups have
                                                                                                                                        // succeeded. The cast of rootView to LinearLayout
                                                                                                                                        // throws a ClassCastException if bind was given a
                                                                                                                                        // root of another class. The argument order mirrors
                                                                                                                                        // the constructor's parameter list.
                                                                                                                                        return new ActivityOrderDetailBinding((LinearLayout) rootView, ivImage, llAlipay, llBack, llDetail, llMoney, llRoot, llSendTime, llShop, llTop, tvActualPay, tvAddShopCar, tvApilay, tvCall, tvCopyExpress, tvCopyOrder, tvExpress, tvExpressAddress, tvExpressCode, tvFreight, tvMoney, tvOrderCode, tvPayTime, tvReceive, tvReceiveAddress, tvSendTime, tvService, tvShopName, tvShopPrice, tvShopSum, tvStatus, tvTitle, tvUserCantact);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first absent view in lookup order. For example, if the layout has no
        // tv_freight, the lookups from iv_image through tv_express_code succeed and id is left at
        // R.id.tv_freight. getResourceName then turns it into its full package:type/entry name,
        // ending in id/tv_freight, for the message. If several views are absent, the single
        // exception names only the earliest.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
