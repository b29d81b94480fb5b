/*
 * Wraps R.layout.item_line_setting, whose root is the only view the binding exposes and may be any
 * View type. inflate creates it and passes it to bind, which only checks it for null.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilano.mine.R;

public final class ItemLineSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds only the root; the layout has no id'd children that the binding tracks.
   */
  private ItemLineSettingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only contributes layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_line_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineSettingBinding bind(@NonNull View rootView) {
    // Explicit check, because the annotation does not stop a null at runtime. It fails fast with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast, so any view type is accepted as the root.
    return new ItemLineSettingBinding(rootView);
  }
}
