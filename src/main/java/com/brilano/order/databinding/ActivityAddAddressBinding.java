/*
 * Turns the add-address layout into typed view references. inflate builds the view tree and hands
 * it to bind. bind looks up eleven required descendants by ID and either passes them all to the
 * private constructor or throws an exception naming the first one that is absent. The result keeps
 * the root LinearLayout and every child as final fields, so callers reach the image views, rows,
 * top bar, edit fields and labels directly instead of calling findViewById again.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.order.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a layout with another root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Declared as AvoidRepeatClickLinearView, so the view carrying ll_city must be that class or a
   * subclass, otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvoidRepeatClickLinearView llCity;

  @NonNull
  public final RelativeLayout llTop;

  /**
   * tvAddress, tvName and tvPhone are AppCompatEditText and take typed input, unlike tvConfig,
   * tvDistrict and tvTitle, which are plain text views.
   */
  @NonNull
  public final AppCompatEditText tvAddress;

  @NonNull
  public final AppCompatTextView tvConfig;

  @NonNull
  public final AppCompatTextView tvDistrict;

  @NonNull
  public final AppCompatEditText tvName;

  @NonNull
  public final AppCompatEditText tvPhone;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivOpen, @NonNull LinearLayout llBack,
      @NonNull AvoidRepeatClickLinearView llCity, @NonNull RelativeLayout llTop,
      @NonNull AppCompatEditText tvAddress, @NonNull AppCompatTextView tvConfig,
      @NonNull AppCompatTextView tvDistrict, @NonNull AppCompatEditText tvName,
      @NonNull AppCompatEditText tvPhone, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.llBack = llBack;
    this.llCity = llCity;
    this.llTop = llTop;
    this.tvAddress = tvAddress;
    this.tvConfig = tvConfig;
    this.tvDistrict = tvDistrict;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it build LayoutParams from the root's layout_ attributes
    // while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed;
      // for example, if iv_close is found but iv_open is not, the message names iv_open and the
      // later IDs are never searched.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_city;
      AvoidRepeatClickLinearView llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_config;
      AppCompatTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_district;
      AppCompatTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityAddAddressBinding((LinearLayout) rootView, ivClose, ivOpen, llBack,
          llCity, llTop, tvAddress, tvConfig, tvDistrict, tvName, tvPhone, tvTitle);
    }
    // Reachable only through a break; getResourceName turns the numeric ID into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
