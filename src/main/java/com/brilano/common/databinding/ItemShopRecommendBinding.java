/*
 * Binds the shop recommendation item, a LinearLayout root holding an RCImageView and three
 * AppCompatTextViews for title, description and money. inflate turns the layout into a view and
 * passes it to bind. bind looks up each child by id and builds the binding only once all four are
 * found. The four public fields are fixed at construction and all point into the one root view.
 */
package com.brilano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.R;
import com.brilano.rclayout.RCImageView;

public final class ItemShopRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivShop;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemShopRecommendBinding(@NonNull LinearLayout rootView, @NonNull RCImageView ivShop,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so layout params come from the parent, and it is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopRecommendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The checks run in the order ivShop, tvDesc, tvMoney, tvTitle, so when several views are
    // missing only the first in that order is named; id always holds the id of the lookup that
    // failed.
    missingId: {
      id = R.id.iv_shop;
      RCImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemShopRecommendBinding((LinearLayout) rootView, ivShop, tvDesc, tvMoney,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
