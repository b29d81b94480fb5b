/*
 * Binds the fragment_home layout, whose root is itself a HomeShopGridView; bind needs no child
 * lookups and stores that same object as both the root and viewShop. Both inflate overloads end in
 * bind.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilano.module.R;
import com.brilano.module.view.HomeShopGridView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final HomeShopGridView rootView;

  @NonNull
  public final HomeShopGridView viewShop;

  private FragmentHomeBinding(@NonNull HomeShopGridView rootView,
      @NonNull HomeShopGridView viewShop) {
    this.rootView = rootView;
    this.viewShop = viewShop;
  }

  @Override
  @NonNull
  public HomeShopGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params only; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails this cast with ClassCastException.
    HomeShopGridView viewShop = (HomeShopGridView) rootView;

    return new FragmentHomeBinding((HomeShopGridView) rootView, viewShop);
  }
}
