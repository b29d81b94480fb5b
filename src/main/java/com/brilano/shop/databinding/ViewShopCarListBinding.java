/*
 * Binds the view_shop_car_list layout, whose root is itself a RecyclerView, so there are no
 * children to look up and bind only checks and casts the root. Both inflate and bind end in the
 * private constructor, which receives the same object twice.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilano.shop.R;

import java.util.Objects;

/**
 * A view binding for com.brilano.shop.databinding.ViewShopCarListBinding.
 */
public final class ViewShopCarListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView and getRoot(); there is no separate child lookup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ViewShopCarListBinding(@NonNull RecyclerView rootView,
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
  public static ViewShopCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shop_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopCarListBinding bind(@NonNull View rootView) {
    // The root is the only required view, so this null check is the whole validation; a null
    // rootView throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewShopCarListBinding((RecyclerView) rootView, recyclerView);
  }
}
