/*
 * Gives typed, final references to six views of the activity_shop_sort layout, among them two
 * RecyclerViews and a SmartRefreshLayout. The inflate overloads create the tree and delegate to
 * bind, which resolves every required child by ID before the private constructor runs, so no field
 * of a returned binding can be null. Callers keep the binding together with the tree it came from
 * and reach the top view through getRoot.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickImageView;
import com.brilano.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShopSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvoidRepeatClickImageView ivShopCar;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerLabel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityShopSortBinding(@NonNull LinearLayout rootView,
      @NonNull AvoidRepeatClickImageView ivShopCar, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerContent,
      @NonNull RecyclerView recyclerLabel, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivShopCar = ivShopCar;
    this.llBack = llBack;
    this.llTop = llTop;
    this.recyclerContent = recyclerContent;
    this.recyclerLabel = recyclerLabel;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout params from the XML
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent, when given, supplies layout params, and the later
    // addView does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSortBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    // Only the first missing ID in this order is reported; if both iv_shop_car and refresh_layout
    // are absent, the message names iv_shop_car.
    missingId: {
      id = R.id.iv_shop_car;
      AvoidRepeatClickImageView ivShopCar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCar == null) {
        break missingId;
      }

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

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_label;
      RecyclerView recyclerLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLabel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; both RecyclerViews share
      // one type, so swapping recyclerContent and recyclerLabel would still compile.
      return new ActivityShopSortBinding((LinearLayout) rootView, ivShopCar, llBack, llTop,
          recyclerContent, recyclerLabel, refreshLayout);
    }
    // getResourceName turns the int ID back into the package:id/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
