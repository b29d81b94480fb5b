/*
 * Gives typed access to the view_order_list layout, whose root is itself a RecyclerView with no
 * child lookups. inflate builds the view from the layout and passes it to bind. bind checks for
 * null, casts the root, and stores it both as the root and as the public recyclerView field.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilano.order.R;

import java.util.Objects;

public final class ViewOrderListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object as rootView, because bind sets both from one cast of the root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ViewOrderListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderListBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException carrying the message "rootView", since there is no
    // child lookup that would otherwise surface a null root.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a RecyclerView throws ClassCastException here. This is the only check
    // bind performs besides the null test.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewOrderListBinding((RecyclerView) rootView, recyclerView);
  }
}
