/*
 * Binds the item_home_sort layout: a LinearLayout root holding an RCImageView iv_shop, a
 * LinearLayout ll_shop_title and text views tv_money and tv_title. inflate creates the tree and
 * delegates to bind, which requires all four children in that order and builds the binding only
 * when every lookup succeeds.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;
import com.brilano.rclayout.RCImageView;

public final class ItemHomeSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivShop;

  @NonNull
  public final LinearLayout llShopTitle;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeSortBinding(@NonNull LinearLayout rootView, @NonNull RCImageView ivShop,
      @NonNull LinearLayout llShopTitle, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.llShopTitle = llShopTitle;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent set layout params while addView alone attaches;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSortBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the break carries the first missing id out of the
    // block; if iv_shop is absent, nothing else is searched and the message names iv_shop.
    missingId: {
      id = R.id.iv_shop;
      RCImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ll_shop_title;
      LinearLayout llShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShopTitle == null) {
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

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout fails the
      // cast.
      return new ItemHomeSortBinding((LinearLayout) rootView, ivShop, llShopTitle, tvMoney,
          tvTitle);
    }
    // The full resource name of that id becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
