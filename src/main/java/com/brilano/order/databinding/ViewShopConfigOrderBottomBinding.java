/*
 * Binds the order bottom bar layout to typed fields for its LinearLayout root and the ll_money,
 * tv_buy and tv_money children. Both inflate overloads inflate the layout detached and end in
 * bind, which also accepts a root inflated elsewhere. bind looks up each child by ID and throws at
 * the first missing one, so a constructed binding always holds all three views.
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
 * Order bottom bar binding
 */
public final class ViewShopConfigOrderBottomBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final AppCompatTextView tvBuy;

    @NonNull
    public final AppCompatTextView tvMoney;

    private ViewShopConfigOrderBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMoney,
                                             @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvMoney) {
        this.rootView = rootView;
        this.llMoney = llMoney;
        this.tvBuy = tvBuy;
        this.tvMoney = tvMoney;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShopConfigOrderBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShopConfigOrderBottomBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params and the addView below does
        // the attaching; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_shop_config_order_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShopConfigOrderBottomBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, for the error message
        int id;
        // Each failed lookup breaks out of this labeled block with id still naming the missing
        // view, so one throw covers all the lookups; if tv_buy is absent, the message names the
        // tv_buy resource.
        missingId:
        {
            id = R.id.ll_money;
            LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
            if (llMoney == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_money;
            AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ViewShopConfigOrderBottomBinding((LinearLayout) rootView, llMoney, tvBuy, tvMoney);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
