/*
 * Binds R.layout.fragment_mine, whose root is a SmartRefreshLayout, to typed fields for eleven
 * descendant views plus the root itself. inflate creates the tree, adds it to a parent only when
 * asked, and then calls bind. bind looks up the descendants by id in field order and fills
 * refreshLayout from the root directly, because the id lookup does not match the root view. A
 * binding is built only when every lookup succeeds, so its fields are never null. The return type
 * of getRoot is narrowed to SmartRefreshLayout, so callers can use it without a cast.
 */
package com.brilano.mine.databinding;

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
import com.brilano.common.view.ShopRecommendView;
import com.brilano.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; this one backs getRoot and the other is the public field.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final AvoidRepeatClickLinearView llSetting;

  @NonNull
  public final LinearLayout llShopCar;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Refers to the root view itself, not to a child of it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final ShopRecommendView viewShopRecommend;

  /**
   * Private; bind supplies every argument after checking it, and passes the root twice, once as
   * rootView and once as refreshLayout.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llContent, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llService, @NonNull AvoidRepeatClickLinearView llSetting,
      @NonNull LinearLayout llShopCar, @NonNull LinearLayout llUserInfo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhone, @NonNull ShopRecommendView viewShopRecommend) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llAvatar = llAvatar;
    this.llContent = llContent;
    this.llOrder = llOrder;
    this.llService = llService;
    this.llSetting = llSetting;
    this.llShopCar = llShopCar;
    this.llUserInfo = llUserInfo;
    this.refreshLayout = refreshLayout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewShopRecommend = viewShopRecommend;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params, and adding is done
    // explicitly below. When attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Eight LinearLayout-type lookups run first, then three more after the root step. Example:
    // with all views present, findChildViewById runs eleven times and nothing is thrown. If
    // ll_order is missing, the three ids before it have been found, id holds R.id.ll_order, and
    // the seven later lookups never run.
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      // ll_setting is typed as AvoidRepeatClickLinearView, so a view with that id but a different
      // class in the layout fails here rather than at use.
      AvoidRepeatClickLinearView llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_shop_car;
      LinearLayout llShopCar = ViewBindings.findChildViewById(rootView, id);
      if (llShopCar == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the refresh layout, which is the root, is
      // taken by casting rootView instead. There is no null check because rootView is already
      // non-null. A root of another type throws ClassCastException here, before tv_name is
      // searched.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_shop_recommend;
      ShopRecommendView viewShopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewShopRecommend == null) {
        break missingId;
      }

      // Passes the root twice, so getRoot() and refreshLayout return the same object.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, llAll, llAvatar, llContent,
          llOrder, llService, llSetting, llShopCar, llUserInfo, refreshLayout, tvName, tvPhone,
          viewShopRecommend);
    }
    // The message carries the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
