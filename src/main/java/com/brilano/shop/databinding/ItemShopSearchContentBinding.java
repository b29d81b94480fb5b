/*
 * Exposes the views of one item_shop_search_content entry under a RelativeLayout root: an
 * RCImageView, an AvoidRepeatClickLinearView and three text views. inflate builds the tree and
 * bind finds each child by ID, returning a binding only if all are present. llContent is not
 * looked up; it is the root view itself, so llContent and getRoot() always return the same object.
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

public final class ItemShopSearchContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivShop;

  /**
   * Refers to the same RelativeLayout as rootView; bind assigns it from the root, not from an ID
   * lookup.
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

  private ItemShopSearchContentBinding(@NonNull RelativeLayout rootView,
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
  public static ItemShopSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the entry is attached by addView below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSearchContentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_shop;
      RCImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      // Cast straight from the root with no null check, since the root is the argument itself. A
      // root that is not a RelativeLayout throws ClassCastException here, after iv_shop was
      // already found.
      RelativeLayout llContent = (RelativeLayout) rootView;

      // llRoot is a separate child found by ID, unlike llContent.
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

      return new ItemShopSearchContentBinding((RelativeLayout) rootView, ivShop, llContent, llRoot,
          tvDesc, tvMoney, tvTitle);
    }
    // The message names the first ID in lookup order that was missing, e.g. the tv_desc entry when
    // iv_shop and ll_root resolve but tv_desc does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
