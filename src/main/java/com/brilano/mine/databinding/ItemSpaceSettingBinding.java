/*
 * Wraps the root of the item_space_setting layout; it looks up no child views, so only the root is
 * exposed, and both inflate overloads end in bind.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilano.mine.R;

public final class ItemSpaceSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSpaceSettingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets the parent set layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_space_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceSettingBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpaceSettingBinding(rootView);
  }
}
