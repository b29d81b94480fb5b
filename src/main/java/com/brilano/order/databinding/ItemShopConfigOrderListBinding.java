/*
 * Gives typed access to the item_shop_config_order_list layout: a LinearLayout root with one
 * AppCompatImageView and seven AppCompatTextView children, all required. The inflate overloads
 * build the view tree from the layout and pass its root to bind. bind resolves each child by id in
 * field order and calls the private constructor only when all are found. Otherwise it throws an
 * exception naming the first missing id. The resulting fields are final, so a binding refers to
 * one inflated tree for its lifetime.
 */
package com.brilano.order.databinding;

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

import com.brilano.order.R;

public final class ItemShopConfigOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvJ;

  @NonNull
  public final AppCompatTextView tvMark;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AppCompatTextView tvSum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind supplies every argument after its null check, so none of the public fields can
   * be null.
   */
  private ItemShopConfigOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvJ, @NonNull AppCompatTextView tvMark,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvMoneyAfter,
      @NonNull AppCompatTextView tvSum, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAdd = tvAdd;
    this.tvJ = tvJ;
    this.tvMark = tvMark;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static ItemShopConfigOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach even when a parent is given, so attaching happens once,
   * through addView, and only when attachToParent is true.
   */
  @NonNull
  public static ItemShopConfigOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_config_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id first, so a break leaves the id of the first absent child.
   * For example, if tv_mark is missing, iv_image, tv_add and tv_j resolve, id holds R.id.tv_mark
   * at the break, and the remaining four ids are not searched.
   */
  @NonNull
  public static ItemShopConfigOrderListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_j;
      AppCompatTextView tvJ = ViewBindings.findChildViewById(rootView, id);
      if (tvJ == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      AppCompatTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_after;
      AppCompatTextView tvMoneyAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAfter == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      AppCompatTextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups passed. A root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new ItemShopConfigOrderListBinding((LinearLayout) rootView, ivImage, tvAdd, tvJ,
          tvMark, tvMoney, tvMoneyAfter, tvSum, tvTitle);
    }
    // Resolves the failing id to its resource name so the exception states which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
