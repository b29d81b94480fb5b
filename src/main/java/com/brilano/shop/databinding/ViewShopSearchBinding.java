package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.ChangeEditTextView;
import com.brilano.shop.R;

/**
 * A view binding for com.brilano.shop.databinding.ViewShopSearchBinding.
 */
public final class ViewShopSearchBinding implements ViewBinding {
  /**
   * Binds view_shop_search. The root RelativeLayout is also exposed as rlRoot (its background shows
   * the focus state), and it holds the search input.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChangeEditTextView etvSearch;

  @NonNull
  public final RelativeLayout rlRoot;

  private ViewShopSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ChangeEditTextView etvSearch, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.etvSearch = etvSearch;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.etv_search;
      ChangeEditTextView etvSearch = ViewBindings.findChildViewById(rootView, id);
      if (etvSearch == null) {
        break missingId;
      }

      // The root itself serves as rlRoot.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ViewShopSearchBinding((RelativeLayout) rootView, etvSearch, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
