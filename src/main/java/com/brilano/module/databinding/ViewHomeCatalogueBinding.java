/*
 * Wraps view_home_catalogue, a layout whose root is a single RecyclerView, exposed both through
 * getRoot and as recyclerView. inflate builds the layout and defers to bind, which only checks and
 * casts the root.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilano.module.R;

/**
 * 首页目录
 */

public final class ViewHomeCatalogueBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewHomeCatalogueBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * No child lookup happens here, so a non-null view of the wrong type fails with
   * ClassCastException rather than a missing-view message; null throws NullPointerException naming
   * rootView.
   */
  @NonNull
  public static ViewHomeCatalogueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewHomeCatalogueBinding((RecyclerView) rootView, recyclerView);
  }

  @NonNull
  public static ViewHomeCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
