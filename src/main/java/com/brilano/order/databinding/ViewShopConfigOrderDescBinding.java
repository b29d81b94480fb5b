/*
 * Binds the order description layout to five typed text views (tv_activity, tv_coupon, tv_freight,
 * tv_freight_discount and tv_money) under a LinearLayout root. Both inflate overloads inflate the
 * layout detached and then call bind, which is also the entry point for a root inflated elsewhere.
 * bind checks the views in a fixed order and stops at the first missing one, so a binding object
 * only exists with all five fields filled.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.order.R;

/**
 * Order description binding
 */
public final class ViewShopConfigOrderDescBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvActivity;

    @NonNull
    public final AppCompatTextView tvCoupon;

    @NonNull
    public final AppCompatTextView tvFreight;

    @NonNull
    public final AppCompatTextView tvFreightDiscount;

    @NonNull
    public final AppCompatTextView tvMoney;

    private ViewShopConfigOrderDescBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvActivity,
                                           @NonNull AppCompatTextView tvCoupon, @NonNull AppCompatTextView tvFreight,
                                           @NonNull AppCompatTextView tvFreightDiscount,
                                           @NonNull AppCompatTextView tvMoney) {
        this.rootView = rootView;
        this.tvActivity = tvActivity;
        this.tvCoupon = tvCoupon;
        this.tvFreight = tvFreight;
        this.tvFreightDiscount = tvFreightDiscount;
        this.tvMoney = tvMoney;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShopConfigOrderDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller adds it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShopConfigOrderDescBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view, so the addView below is the only attach; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_shop_config_order_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShopConfigOrderDescBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, for the error message
        int id;
        // A failed lookup breaks out here with id left on the missing view, so the lookup order
        // decides which ID is reported: if both tv_coupon and tv_money are absent, only tv_coupon
        // is named.
        missingId:
        {
            id = R.id.tv_activity;
            AppCompatTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvActivity == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_freight;
            AppCompatTextView tvFreight = ViewBindings.findChildViewById(rootView, id);
            if (tvFreight == null) {
                break missingId;
            }

            id = R.id.tv_freight_discount;
            AppCompatTextView tvFreightDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvFreightDiscount == null) {
                break missingId;
            }

            id = R.id.tv_money;
            AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            return new ViewShopConfigOrderDescBinding((LinearLayout) rootView, tvActivity, tvCoupon, tvFreight,
                    tvFreightDiscount, tvMoney);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
