/*
 * Binds the item_shop_sort_content layout, a RelativeLayout root holding an RCImageView, an
 * AvoidRepeatClickLinearView and three text views, to typed final fields. inflate produces the
 * tree and hands its root to bind. bind searches for five children by ID and reuses the root
 * itself as llContent, so a returned binding has every field set. The root is reachable through
 * both getRoot() and llContent.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.rclayout.RCImageView;
import com.brilano.shop.R;

public final class ItemShopSortContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivShop;

  /**
   * Same object as rootView: bind takes it from the root directly, so no ID check guards it.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final AvoidRepeatClickLinearView llRoot;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemShopSortContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RCImageView ivShop, @NonNull RelativeLayout llContent,
      @NonNull AvoidRepeatClickLinearView llRoot, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSortContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not turned into LayoutParams, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSortContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root; attaching happens in addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_shop_sort_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSortContentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    // Lookup order is iv_shop, ll_root, tv_desc, tv_money, tv_title; the first that comes back
    // null ends the search.
    missingId: {
      id = R.id.iv_shop;
      RCImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      // Taken from the root between two lookups. A root of another class fails with
      // ClassCastException here, not with the missing-view exception.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.ll_root;
      AvoidRepeatClickLinearView llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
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

      // Both rootView and llContent receive the same RelativeLayout; the five looked-up views
      // follow in constructor order.
      return new ItemShopSortContentBinding((RelativeLayout) rootView, ivShop, llContent, llRoot,
          tvDesc, tvMoney, tvTitle);
    }
    // For a missing tv_money the message ends with the package:id/tv_money resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
