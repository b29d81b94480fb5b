/*
 * Holds typed references to the root LinearLayout and the one search text view of
 * view_shop_fix_search. The inflate overloads inflate the layout, optionally add it to a parent,
 * then pass the root to bind. bind looks the child up by ID and throws if it is absent, so a
 * returned instance always has both references set.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.shop.R;

/**
 * A view binding for com.brilano.shop.databinding.ViewShopFixSearchBinding.
 */
public final class ViewShopFixSearchBinding implements ViewBinding {
  /**
   * Binds view_shop_fix_search: a fixed search box whose text opens the search screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearch;

  private ViewShopFixSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopFixSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout params from XML are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopFixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so inflate returns the layout root
    // rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_shop_fix_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopFixSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewShopFixSearchBinding((LinearLayout) rootView, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
