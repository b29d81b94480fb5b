/*
 * Gives typed access to the views of the item_order_list layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads build the view tree from the layout and pass its
 * root to bind. bind finds each required child by id in a fixed order and then calls the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. All fields
 * are final and set once, so a binding belongs to one view tree for its whole life. A missing
 * child or a root of the wrong class stops construction with an exception.
 */
package com.brilano.order.databinding;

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
import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.order.R;
import com.brilano.rclayout.RCImageView;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the incoming view to this class, so a
   * layout whose root is any other view type fails with ClassCastException before any field is
   * set.
   */
  @NonNull
  private final AvoidRepeatClickLinearView rootView;

  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * Holds the same object as rootView. bind assigns it by casting the root itself rather than
   * searching the children, so the root's own id is exposed as a public field alongside the
   * children.
   */
  @NonNull
  public final AvoidRepeatClickLinearView llRoot;

  @NonNull
  public final AvoidRepeatClickTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvBuyStatusDesc;

  @NonNull
  public final AppCompatTextView tvCouponMoney;

  @NonNull
  public final AvoidRepeatClickTextView tvDeleteOrder;

  @NonNull
  public final AvoidRepeatClickTextView tvLogistics;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopSum;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AvoidRepeatClickTextView tvUpdateAddress;

  @NonNull
  public final AppCompatTextView tvUserPayMoney;

  @NonNull
  public final AppCompatTextView tvUserPayMoneyAfter;

  private ItemOrderListBinding(@NonNull AvoidRepeatClickLinearView rootView,
      @NonNull RCImageView ivImage, @NonNull LinearLayout llMoney,
      @NonNull AvoidRepeatClickLinearView llRoot, @NonNull AvoidRepeatClickTextView tvBuy,
      @NonNull AppCompatTextView tvBuyStatusDesc, @NonNull AppCompatTextView tvCouponMoney,
      @NonNull AvoidRepeatClickTextView tvDeleteOrder, @NonNull AvoidRepeatClickTextView tvLogistics,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvMoneyAfter,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvShopSum,
      @NonNull AppCompatTextView tvTitle, @NonNull AvoidRepeatClickTextView tvUpdateAddress,
      @NonNull AppCompatTextView tvUserPayMoney, @NonNull AppCompatTextView tvUserPayMoneyAfter) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llMoney = llMoney;
    this.llRoot = llRoot;
    this.tvBuy = tvBuy;
    this.tvBuyStatusDesc = tvBuyStatusDesc;
    this.tvCouponMoney = tvCouponMoney;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvLogistics = tvLogistics;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvShopName = tvShopName;
    this.tvShopSum = tvShopSum;
    this.tvTitle = tvTitle;
    this.tvUpdateAddress = tvUpdateAddress;
    this.tvUserPayMoney = tvUserPayMoney;
    this.tvUserPayMoneyAfter = tvUserPayMoneyAfter;
  }

  @Override
  @NonNull
  public AvoidRepeatClickLinearView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent while passing false to the inflater lets the inflater build the root's layout
   * params from that parent without attaching it. When attachToParent is true, addView attaches it
   * before binding, so the returned root is already in the hierarchy.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child under rootView with ViewBindings.findChildViewById and returns the binding
   * only after every lookup succeeds. The labelled block lets any null result jump past the
   * return, with id still holding the failing resource. For example, if tv_buy is absent, iv_image
   * and ll_money resolve, id is left at R.id.tv_buy, and the exception names that resource. Later
   * children are never searched.
   */
  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      // Not a lookup: the root itself stands in for this field, so no null check or break is
      // needed here.
      AvoidRepeatClickLinearView llRoot = (AvoidRepeatClickLinearView) rootView;

      id = R.id.tv_buy;
      AvoidRepeatClickTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_status_desc;
      AppCompatTextView tvBuyStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      AppCompatTextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      AvoidRepeatClickTextView tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      AvoidRepeatClickTextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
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

      id = R.id.tv_shop_sum;
      AppCompatTextView tvShopSum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopSum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_address;
      AvoidRepeatClickTextView tvUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_pay_money;
      AppCompatTextView tvUserPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_pay_money_after;
      AppCompatTextView tvUserPayMoneyAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPayMoneyAfter == null) {
        break missingId;
      }

      // Reaching this line means all fourteen child lookups returned non-null. The root is cast a
      // second time for the rootView parameter, so it lands in both rootView and llRoot.
      return new ItemOrderListBinding((AvoidRepeatClickLinearView) rootView, ivImage, llMoney,
          llRoot, tvBuy, tvBuyStatusDesc, tvCouponMoney, tvDeleteOrder, tvLogistics, tvMoney,
          tvMoneyAfter, tvShopName, tvShopSum, tvTitle, tvUpdateAddress, tvUserPayMoney,
          tvUserPayMoneyAfter);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound item whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
