/*
 * Binds the address-list layout to typed fields. inflate creates the tree and delegates to bind,
 * which resolves eight required descendants by ID in a fixed order. If all are found, the private
 * constructor stores them with the root LinearLayout. Otherwise an exception names the first ID
 * that was not found. Callers then use the add-address row and label, the empty-state row, the
 * RecyclerView, the top bar and its back row and title directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.order.R;

public final class ActivityAddressListBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; bind casts the passed view to this type before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Row with ll_no_data, held separately from recyclerContent so both can be reached without
   * further lookups.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final AppCompatTextView tvAddAddress;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any view class carrying view_top satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, so no field is ever null on a constructed instance.
   */
  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddAddress, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llNoData, @NonNull RelativeLayout llTop,
      @NonNull RecyclerView recyclerContent, @NonNull AppCompatTextView tvAddAddress,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.llAddAddress = llAddAddress;
    this.llBack = llBack;
    this.llNoData = llNoData;
    this.llTop = llTop;
    this.recyclerContent = recyclerContent;
    this.tvAddAddress = tvAddAddress;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root's layout_ attributes get no LayoutParams at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can create LayoutParams for the root; attaching happens
    // separately through addView when requested.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is invoked on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id; a break therefore leaves the failing ID there. If
      // ll_add_address and ll_back exist but ll_no_data does not, the error names ll_no_data.
      id = R.id.ll_add_address;
      LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      AppCompatTextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      // findChildViewById yields null when no descendant carries the ID, which sends control to
      // the exception below.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All eight children were found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityAddressListBinding((LinearLayout) rootView, llAddAddress, llBack,
          llNoData, llTop, recyclerContent, tvAddAddress, tvTitle, viewTop);
    }
    // Only a break reaches this point, so id is always the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
