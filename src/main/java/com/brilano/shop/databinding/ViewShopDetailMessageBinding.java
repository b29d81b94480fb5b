/*
 * Binds the view_shop_detail_message layout, a LinearLayout root with nine required descendants:
 * llAddress, llMoney and seven AppCompatTextView fields. inflate builds the tree and hands the
 * root to bind, which looks the nine up in declaration order and throws a NullPointerException
 * naming the first absent ID. The private constructor runs only when all nine resolve, so each
 * public field is set once and is non-null.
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

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.shop.R;

/**
 * A view binding for com.brilano.shop.databinding.ViewShopDetailMessageBinding.
 */
public final class ViewShopDetailMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AvoidRepeatClickLinearView, unlike llMoney, which is a plain LinearLayout; the views
   * in the layout must match these classes.
   */
  @NonNull
  public final AvoidRepeatClickLinearView llAddress;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * tvMoney and tvMoneyAfter have separate IDs and are looked up separately; bind only requires
   * that both exist.
   */
  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  private ViewShopDetailMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AvoidRepeatClickLinearView llAddress, @NonNull LinearLayout llMoney,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvMoneyAfter,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llMoney = llMoney;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shop_detail_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_address;
      // The assignment casts the found view, so a view with this ID but of the wrong class throws
      // ClassCastException rather than taking the missing-ID path.
      AvoidRepeatClickLinearView llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_money_after;
      AppCompatTextView tvMoneyAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAfter == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor requires all nine to pass.
      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of the wrong class fails only after
      // the child checks pass.
      return new ViewShopDetailMessageBinding((LinearLayout) rootView, llAddress, llMoney,
          tvAddress, tvDesc, tvMoney, tvMoneyAfter, tvShopName, tvTitle, tvType);
    }
    // Example: if ll_address through tv_money resolve but tv_money_after does not, id is
    // R.id.tv_money_after and the last three IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
