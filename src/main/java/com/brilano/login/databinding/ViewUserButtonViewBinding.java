package com.brilano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brilano.login.R;

/**
 * The layout's root is itself the text view, so rootView and tvContent are the same object.
 */
public final class ViewUserButtonViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ViewUserButtonViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the view and returns the binding.
   */
  @NonNull
  public static ViewUserButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view, optionally attaching it to the parent, and returns the binding.
   */
  @NonNull
  public static ViewUserButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_user_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the binding for the given root view, which is also the content view.
   */
  @NonNull
  public static ViewUserButtonViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here. A root that is not an AppCompatTextView throws
    // ClassCastException.
    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new ViewUserButtonViewBinding((AppCompatTextView) rootView, tvContent);
  }
}
