/*
 * Holds typed references to the views of the activity_pay_success layout, so callers reach each
 * view through a field instead of looking it up by id. Either inflate overload builds the view
 * tree and hands it to bind; bind can also be called directly on a tree that is already inflated.
 * bind looks up twenty-five child views by id, in field order, and builds the binding only when
 * every one is found. Otherwise it throws an exception that names the first missing id. The root
 * LinearLayout is kept private and returned by getRoot.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.order.R;
import com.brilano.rclayout.RCImageView;

/**
 * Every view reference is final and is set once by the private constructor, so a binding always
 * describes the tree it was built from; a new tree needs a new instance.
 */
public final class ActivityPaySuccessBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it with the narrower LinearLayout type; bind casts the passed
   * view to LinearLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * Typed as AvoidRepeatClickLinearView, so the view under ll_root must be that class; a plain
   * LinearLayout with this id would fail the cast made when the lookup result is assigned in bind.
   */
  @NonNull
  public final AvoidRepeatClickLinearView llRoot;

  @NonNull
  public final LinearLayout llSendTime;

  @NonNull
  public final AvoidRepeatClickLinearView llShop;

  /**
   * Named with the ll prefix but typed RelativeLayout; the field type, not the name, is what the
   * layout element must match.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final AppCompatTextView tvActualPay;

  @NonNull
  public final AvoidRepeatClickTextView tvAddShopCar;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvApilay;

  @NonNull
  public final AppCompatTextView tvCopyOrder;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvOrderCode;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView tvReceiveAddress;

  @NonNull
  public final AppCompatTextView tvSendTime;

  @NonNull
  public final AvoidRepeatClickTextView tvService;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopSum;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null before this runs.
   */
  private ActivityPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull RCImageView ivImage,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llBack, @NonNull LinearLayout llMoney,
      @NonNull AvoidRepeatClickLinearView llRoot, @NonNull LinearLayout llSendTime,
      @NonNull AvoidRepeatClickLinearView llShop, @NonNull RelativeLayout llTop,
      @NonNull AppCompatTextView tvActualPay, @NonNull AvoidRepeatClickTextView tvAddShopCar,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvApilay,
      @NonNull AppCompatTextView tvCopyOrder, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvOrderCode,
      @NonNull AppCompatTextView tvPayTime, @NonNull AppCompatTextView tvReceiveAddress,
      @NonNull AppCompatTextView tvSendTime, @NonNull AvoidRepeatClickTextView tvService,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvShopSum,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llAlipay = llAlipay;
    this.llBack = llBack;
    this.llMoney = llMoney;
    this.llRoot = llRoot;
    this.llSendTime = llSendTime;
    this.llShop = llShop;
    this.llTop = llTop;
    this.tvActualPay = tvActualPay;
    this.tvAddShopCar = tvAddShopCar;
    this.tvAddress = tvAddress;
    this.tvApilay = tvApilay;
    this.tvCopyOrder = tvCopyOrder;
    this.tvCreateTime = tvCreateTime;
    this.tvMoney = tvMoney;
    this.tvOrderCode = tvOrderCode;
    this.tvPayTime = tvPayTime;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSendTime = tvSendTime;
    this.tvService = tvService;
    this.tvShopName = tvShopName;
    this.tvShopSum = tvShopSum;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
  }

  /**
   * Returns the field itself, the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from, so
    // the root's layout_ attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the inflated root rather
    // than the parent, which is what bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it and a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id still holds the one
    // that failed. For example, if iv_image and ll_alipay resolve but ll_back does not, the block
    // exits with id equal to R.id.ll_back, and the remaining ids are never searched.
    missingId: {
      id = R.id.iv_image;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is cast to the declared local type on assignment.
      RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_root;
      AvoidRepeatClickLinearView llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      AvoidRepeatClickLinearView llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_actual_pay;
      AppCompatTextView tvActualPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPay == null) {
        break missingId;
      }

      id = R.id.tv_add_shop_car;
      AvoidRepeatClickTextView tvAddShopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShopCar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_apilay;
      AppCompatTextView tvApilay = ViewBindings.findChildViewById(rootView, id);
      if (tvApilay == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      AppCompatTextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      AppCompatTextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      AppCompatTextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      AppCompatTextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_service;
      AvoidRepeatClickTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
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

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Reached only after all twenty-five lookups succeed; the cast of rootView to LinearLayout
      // is the one failure not reported through the missing-id path.
      return new ActivityPaySuccessBinding((LinearLayout) rootView, ivImage, llAlipay, llBack,
          llMoney, llRoot, llSendTime, llShop, llTop, tvActualPay, tvAddShopCar, tvAddress,
          tvApilay, tvCopyOrder, tvCreateTime, tvMoney, tvOrderCode, tvPayTime, tvReceiveAddress,
          tvSendTime, tvService, tvShopName, tvShopSum, tvStatus, tvTitle, tvTopTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
