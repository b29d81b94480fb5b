/*
 * Wraps the empty-order layout, whose root is a LinearLayout and which exposes no child views, so
 * the binding carries only the root. inflate builds the view and passes it to bind, which checks
 * it and casts it.
 */
package com.brilano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilano.common.R;

public final class ItemEmptyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEmptyOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating the view unattached and adding it afterwards keeps the parent's layout params
    // while leaving the choice of attaching to the caller.
    View root = inflater.inflate(R.layout.item_empty_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyOrderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemEmptyOrderBinding((LinearLayout) rootView);
  }
}
