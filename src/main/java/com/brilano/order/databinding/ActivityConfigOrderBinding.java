/*
 * Binds the order-confirmation layout, whose root is a RelativeLayout, to typed fields. inflate
 * creates the tree and passes its root to bind. bind resolves seven required descendants by ID and
 * throws with the first missing one's resource name. Otherwise it builds the object through the
 * private constructor. Three of the children are the app's own ShopConfigOrder view classes, so
 * they can be used without casting. The rest are the address row and label, the back row and the
 * top bar.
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

import com.brilano.order.R;
import com.brilano.order.view.ShopConfigOrderBottomView;
import com.brilano.order.view.ShopConfigOrderDescView;
import com.brilano.order.view.ShopConfigOrderListView;

public final class ActivityConfigOrderBinding implements ViewBinding {
  /**
   * Unlike the list and add-address bindings, the root here is a RelativeLayout; getRoot returns
   * it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * viewBottom, viewConfigOrder and viewOrderList are declared with the app's own view classes, so
   * the layout must use those classes, or subclasses, for bind's typed assignments to succeed.
   */
  @NonNull
  public final ShopConfigOrderBottomView viewBottom;

  @NonNull
  public final ShopConfigOrderDescView viewConfigOrder;

  @NonNull
  public final ShopConfigOrderListView viewOrderList;

  /**
   * Private; only bind constructs instances, after confirming all seven children exist.
   */
  private ActivityConfigOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBack, @NonNull RelativeLayout llTop,
      @NonNull AppCompatTextView tvAddress, @NonNull ShopConfigOrderBottomView viewBottom,
      @NonNull ShopConfigOrderDescView viewConfigOrder,
      @NonNull ShopConfigOrderListView viewOrderList) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llBack = llBack;
    this.llTop = llTop;
    this.tvAddress = tvAddress;
    this.viewBottom = viewBottom;
    this.viewConfigOrder = viewConfigOrder;
    this.viewOrderList = viewOrderList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams when inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false lets it create the root's LayoutParams, with attachment left to
    // the addView below.
    View root = inflater.inflate(R.layout.activity_config_order, parent, false);
    // True here with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves the failing ID in it; if ll_address is
      // found but ll_back is not, ll_back is reported and nothing after it is searched.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ShopConfigOrderBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_config_order;
      ShopConfigOrderDescView viewConfigOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigOrder == null) {
        break missingId;
      }

      id = R.id.view_order_list;
      ShopConfigOrderListView viewOrderList = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderList == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityConfigOrderBinding((RelativeLayout) rootView, llAddress, llBack, llTop,
          tvAddress, viewBottom, viewConfigOrder, viewOrderList);
    }
    // Only a break reaches here, so id names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
