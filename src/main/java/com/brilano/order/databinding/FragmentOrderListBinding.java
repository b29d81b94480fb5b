/*
 * Gives typed access to the fragment_order_list layout, whose top element is a SmartRefreshLayout
 * containing an OrderListView and a ShopRecommendView. inflate builds the tree and passes it to
 * bind. bind resolves the two child views by id and throws an exception naming the first one it
 * cannot find.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.ShopRecommendView;
import com.brilano.order.R;
import com.brilano.order.view.OrderListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Refers to the same object as rootView; both come from casting the root in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final OrderListView viewOrderList;

  @NonNull
  public final ShopRecommendView viewShopRecommend;

  private FragmentOrderListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull OrderListView viewOrderList,
      @NonNull ShopRecommendView viewShopRecommend) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.viewOrderList = viewOrderList;
    this.viewShopRecommend = viewShopRecommend;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated SmartRefreshLayout that bind
    // needs. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // The root view is also the refresh layout.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // The root is cast before this point, so a root of another class throws ClassCastException
    // instead of the missing-view error below.
    int id;
    missingId: {
      // The lookups search only below the root, which is why the refresh layout itself is taken
      // from the cast and not looked up by id.
      id = R.id.view_order_list;
      OrderListView viewOrderList = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderList == null) {
        break missingId;
      }

      id = R.id.view_shop_recommend;
      ShopRecommendView viewShopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewShopRecommend == null) {
        break missingId;
      }

      return new FragmentOrderListBinding((SmartRefreshLayout) rootView, refreshLayout,
          viewOrderList, viewShopRecommend);
    }
    // If view_order_list is absent, the message names it and view_shop_recommend is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
