/*
 * Binds the view_shop_detail_bottom layout, a LinearLayout root with nine required descendants:
 * two image views, four container views and three text views. inflate turns the layout into views
 * and passes the root to bind, which looks the nine up one after another. The first absent ID ends
 * the search and is reported in a NullPointerException. A binding is built only after all nine are
 * found, so its public fields are set once and are never null.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.common.view.AvoidRepeatClickRelativeView;
import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.shop.R;

/**
 * A view binding for com.brilano.shop.databinding.ViewShopDetailBottomBinding.
 */
public final class ViewShopDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivShopCar;

  @NonNull
  public final AvoidRepeatClickLinearView llCollect;

  @NonNull
  public final AvoidRepeatClickLinearView llHome;

  @NonNull
  public final AvoidRepeatClickLinearView llService;

  /**
   * Named like the linear containers but typed as AvoidRepeatClickRelativeView; the view with
   * ll_shop_car must have this type, or bind throws ClassCastException.
   */
  @NonNull
  public final AvoidRepeatClickRelativeView llShopCar;

  @NonNull
  public final AvoidRepeatClickTextView tvAddShopCar;

  @NonNull
  public final AvoidRepeatClickTextView tvBuyShopCar;

  /**
   * The only plain AppCompatTextView among the three text fields; the other two use the
   * AvoidRepeatClickTextView type.
   */
  @NonNull
  public final AppCompatTextView tvShopCarSum;

  private ViewShopDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivShopCar,
      @NonNull AvoidRepeatClickLinearView llCollect, @NonNull AvoidRepeatClickLinearView llHome,
      @NonNull AvoidRepeatClickLinearView llService,
      @NonNull AvoidRepeatClickRelativeView llShopCar,
      @NonNull AvoidRepeatClickTextView tvAddShopCar,
      @NonNull AvoidRepeatClickTextView tvBuyShopCar, @NonNull AppCompatTextView tvShopCarSum) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivShopCar = ivShopCar;
    this.llCollect = llCollect;
    this.llHome = llHome;
    this.llService = llService;
    this.llShopCar = llShopCar;
    this.tvAddShopCar = tvAddShopCar;
    this.tvBuyShopCar = tvBuyShopCar;
    this.tvShopCarSum = tvShopCarSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is; parent only supplies layout
    // parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.view_shop_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also accepts views inflated elsewhere, so the same ID checks apply on both paths.
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_collect;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own ID never satisfies a check.
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_shop_car;
      AppCompatImageView ivShopCar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCar == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      AvoidRepeatClickLinearView llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_home;
      AvoidRepeatClickLinearView llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_service;
      AvoidRepeatClickLinearView llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_shop_car;
      // The cast to AvoidRepeatClickRelativeView happens on assignment; a view of another class
      // with this ID throws ClassCastException instead of being reported missing.
      AvoidRepeatClickRelativeView llShopCar = ViewBindings.findChildViewById(rootView, id);
      if (llShopCar == null) {
        break missingId;
      }

      id = R.id.tv_add_shop_car;
      AvoidRepeatClickTextView tvAddShopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShopCar == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_car;
      AvoidRepeatClickTextView tvBuyShopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopCar == null) {
        break missingId;
      }

      id = R.id.tv_shop_car_sum;
      AppCompatTextView tvShopCarSum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCarSum == null) {
        break missingId;
      }

      // The root is cast only here, after the nine lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only once all children are present.
      return new ViewShopDetailBottomBinding((LinearLayout) rootView, ivCollect, ivShopCar,
          llCollect, llHome, llService, llShopCar, tvAddShopCar, tvBuyShopCar, tvShopCarSum);
    }
    // Example: if the first seven IDs resolve, up to tv_add_shop_car, and tv_buy_shop_car does
    // not, id is R.id.tv_buy_shop_car here and tv_shop_car_sum is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
