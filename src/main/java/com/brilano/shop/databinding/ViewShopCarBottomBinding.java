/*
 * Binds the view_shop_car_bottom layout, a LinearLayout root holding ivSelect, ivUnselect, tvBuy
 * and tvMoney. inflate creates the tree and hands it to bind, which finds the four children by ID
 * and only then constructs the binding, so every field it exposes is non-null. The references are
 * final and stay fixed for the life of the binding.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickImageView;
import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.shop.R;

/**
 * A view binding for com.brilano.shop.databinding.ViewShopCarBottomBinding.
 */
public final class ViewShopCarBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvoidRepeatClickImageView ivSelect;

  @NonNull
  public final AvoidRepeatClickImageView ivUnselect;

  @NonNull
  public final AvoidRepeatClickTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvMoney;

  private ViewShopCarBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AvoidRepeatClickImageView ivSelect, @NonNull AvoidRepeatClickImageView ivUnselect,
      @NonNull AvoidRepeatClickTextView tvBuy, @NonNull AppCompatTextView tvMoney) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivUnselect = ivUnselect;
    this.tvBuy = tvBuy;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopCarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopCarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout parameters here; the addView below does the attaching
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_shop_car_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopCarBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_select;
      // The generic result is cast to the declared type, so a view with this ID but of another
      // class throws ClassCastException instead of being reported missing.
      AvoidRepeatClickImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_unselect;
      AvoidRepeatClickImageView ivUnselect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnselect == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AvoidRepeatClickTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root cast waits until all four lookups succeed, so a missing child is reported even
      // when the root is not a LinearLayout.
      return new ViewShopCarBottomBinding((LinearLayout) rootView, ivSelect, ivUnselect, tvBuy,
          tvMoney);
    }
    // For example, if iv_select and iv_unselect are found but tv_buy is absent, id is R.id.tv_buy
    // here and tv_money is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
