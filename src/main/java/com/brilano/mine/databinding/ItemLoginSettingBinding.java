/*
 * Wraps R.layout.item_login_setting, whose root is a single AppCompatTextView. The binding exposes
 * that same view both through getRoot and as tvContent. inflate creates the view and passes it to
 * bind, which checks for null and casts without any child lookups.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brilano.mine.R;

public final class ItemLoginSettingBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Both parameters receive the same object from bind.
   */
  private ItemLoginSettingBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, since adding is done separately below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_login_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginSettingBinding bind(@NonNull View rootView) {
    // Explicit null check, because the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content text view is the root itself, so it is cast rather than searched for. A root of
    // another type throws ClassCastException here.
    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    // Repeats the same cast, so rootView and tvContent refer to one view.
    return new ItemLoginSettingBinding((AppCompatTextView) rootView, tvContent);
  }
}
