/*
 * Binds the views of the activity_shop_car layout to typed fields. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, and passes it to bind. bind looks
 * up the seven required children by id in a fixed order. It builds the binding only when all seven
 * are found and throws at the first one missing.
 */
package com.brilano.shop.databinding;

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

import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.common.view.ShopRecommendView;
import com.brilano.shop.R;
import com.brilano.shop.view.ShopCarBottomView;
import com.brilano.shop.view.ShopCarListView;

public final class ActivityShopCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  /**
   * 顶部
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AvoidRepeatClickTextView tvAddress;

  /**
   * 收货地址管理
   */
  @NonNull
  public final AppCompatTextView tvAddressManager;

  @NonNull
  public final ShopCarBottomView viewBottom;

  @NonNull
  public final ShopCarListView viewShopCarList;

  @NonNull
  public final ShopRecommendView viewShopRecommend;

  private ActivityShopCarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llTop, @NonNull AvoidRepeatClickTextView tvAddress,
      @NonNull AppCompatTextView tvAddressManager, @NonNull ShopCarBottomView viewBottom,
      @NonNull ShopCarListView viewShopCarList, @NonNull ShopRecommendView viewShopRecommend) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llTop = llTop;
    this.tvAddress = tvAddress;
    this.tvAddressManager = tvAddressManager;
    this.viewBottom = viewBottom;
    this.viewShopCarList = viewShopCarList;
    this.viewShopRecommend = viewShopRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, and
    // bind needs that root. The view is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.activity_shop_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the remaining lookups and the
    // constructor call.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AvoidRepeatClickTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_manager;
      AppCompatTextView tvAddressManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressManager == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ShopCarBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_shop_car_list;
      ShopCarListView viewShopCarList = ViewBindings.findChildViewById(rootView, id);
      if (viewShopCarList == null) {
        break missingId;
      }

      id = R.id.view_shop_recommend;
      ShopRecommendView viewShopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewShopRecommend == null) {
        break missingId;
      }

      return new ActivityShopCarBinding((RelativeLayout) rootView, llBack, llTop, tvAddress,
          tvAddressManager, viewBottom, viewShopCarList, viewShopRecommend);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
