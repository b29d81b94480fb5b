/*
 * Binds the item_sort_list layout by finding nine named children under its RelativeLayout root and
 * keeping them as final fields for callers to fill. inflate builds the view tree and then calls
 * bind, and bind can also wrap a tree inflated elsewhere. Lookups run in a fixed order, and the
 * first missing id stops binding with an exception that names it, so a partly filled binding is
 * never returned.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.module.R;
import com.brilano.rclayout.RCImageView;

public final class ItemSortListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivShop;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Same object as the root view, because bind casts the root instead of looking up a child.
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

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final View viewSpace;

  private ItemSortListBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivShop,
      @NonNull AppCompatImageView ivSort, @NonNull AppCompatImageView ivTop,
      @NonNull RelativeLayout llContent, @NonNull AvoidRepeatClickLinearView llRoot,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopTitle,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.ivSort = ivSort;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortListBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // id always holds the id last tried, so after a break it names the missing child: if iv_shop
    // and iv_sort are found but iv_top is absent, id is R.id.iv_top and the message names iv_top.
    missingId: {
      id = R.id.iv_shop;
      RCImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the first three children are found and before ll_root is
      // checked.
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

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new ItemSortListBinding((RelativeLayout) rootView, ivShop, ivSort, ivTop, llContent,
          llRoot, tvDesc, tvMoney, tvTitle, tvTopTitle, viewSpace);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_sort_list, parent, false);
    // attachToParent true needs a non-null parent; addView keeps the layout params set during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
