/*
 * Binds the item_logistics_detail_list layout, a LinearLayout row with two text views and two
 * plain View elements found under tv_logistics_content, tv_logistics_time, view_line and view_top.
 * Callers inflate it, optionally into a parent, and bind checks the four ids in that order. bind
 * builds the binding only when all four are present and otherwise throws with the first missing
 * id's resource name.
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

import com.brilano.order.R;

public final class ItemLogisticsDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLogisticsContent;

  @NonNull
  public final AppCompatTextView tvLogisticsTime;

  /**
   * Declared as plain View, so any view class under view_line satisfies the lookup; no type cast
   * can fail for this field or viewTop.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  private ItemLogisticsDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLogisticsContent, @NonNull AppCompatTextView tvLogisticsTime,
      @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.tvLogisticsContent = tvLogisticsContent;
    this.tvLogisticsTime = tvLogisticsTime;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row itself; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_logistics_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if both text views are found but view_line is absent, the block exits with id
    // equal to R.id.view_line and view_top is never searched.
    missingId: {
      id = R.id.tv_logistics_content;
      AppCompatTextView tvLogisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsContent == null) {
        break missingId;
      }

      id = R.id.tv_logistics_time;
      AppCompatTextView tvLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if the
      // row's top element is not a LinearLayout.
      return new ItemLogisticsDetailListBinding((LinearLayout) rootView, tvLogisticsContent,
          tvLogisticsTime, viewLine, viewTop);
    }
    // getResourceName gives the readable resource name of the id that failed, and the exception
    // keeps a partly bound instance from ever being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
