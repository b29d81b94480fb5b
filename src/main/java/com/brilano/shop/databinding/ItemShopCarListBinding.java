/*
 * Exposes the nine views of one item_shop_car_list row: three image views and six text views under
 * a LinearLayout root. inflate builds a row and bind resolves each view by ID in declaration
 * order. The binding is constructed only when all nine are present; otherwise bind throws a
 * NullPointerException naming the first absent ID. Each binding belongs to one inflated row tree,
 * so code showing several rows needs one binding per row.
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

import com.brilano.shop.R;

public final class ItemShopCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * ivSelect and ivUnselect are two separate views with their own IDs; bind requires both.
   */
  @NonNull
  public final AppCompatImageView ivUnselect;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvJ;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AppCompatTextView tvSum;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemShopCarListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnselect, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvJ, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvMoneyAfter, @NonNull AppCompatTextView tvSum,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.ivUnselect = ivUnselect;
    this.tvAdd = tvAdd;
    this.tvJ = tvJ;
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

  @NonNull
  public static ItemShopCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no layout params from the XML; the parent's defaults
    // apply once it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build matching layout params
    // without adding the row. addView below attaches it only on request, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.item_shop_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCarListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    // If iv_image through tv_j resolve but tv_money does not, control leaves the block with id
    // equal to R.id.tv_money, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_unselect;
      AppCompatImageView ivUnselect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnselect == null) {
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

      // Arguments follow the constructor order; the six text views share one type, so a mix-up
      // compiles without error and only shows at runtime.
      return new ItemShopCarListBinding((LinearLayout) rootView, ivImage, ivSelect, ivUnselect,
          tvAdd, tvJ, tvMoney, tvMoneyAfter, tvSum, tvTitle);
    }
    // getResourceName returns the package:id/name form, so the message names the layout ID, such
    // as tv_money, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
