/*
 * Binds the view_user_edit_view layout, whose root is a LinearLayout, to typed fields. inflate
 * hands the inflated root to bind, which looks up four children by id and reuses the root itself
 * as rlRoot. If a child is missing, bind throws, naming the first missing id.
 */
package com.brilano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.common.view.ChangeEditTextView;
import com.brilano.login.R;

public final class ViewUserEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final ChangeEditTextView tvContent;

  @NonNull
  public final AvoidRepeatClickTextView tvSendCode;

  @NonNull
  public final View viewFocusLine;

  /**
   * Private, so the only path in is bind; rootView and rlRoot receive the same object.
   */
  private ViewUserEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout rlRoot,
      @NonNull ChangeEditTextView tvContent, @NonNull AvoidRepeatClickTextView tvSendCode,
      @NonNull View viewFocusLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvSendCode = tvSendCode;
    this.viewFocusLine = viewFocusLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view and returns the binding.
   */
  @NonNull
  public static ViewUserEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view, optionally attaching it to the parent, and returns the binding.
   */
  @NonNull
  public static ViewUserEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so addView can be called separately; attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.view_user_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required child views and returns the binding; throws if one is missing.
   */
  @NonNull
  public static ViewUserEditViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only that id is reported even
    // if later views are also missing.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlRoot needs no lookup and cannot be missing: it is the root cast to LinearLayout, so a
      // root of another type throws ClassCastException here, before the later lookups.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      ChangeEditTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      AvoidRepeatClickTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.view_focus_line;
      // viewFocusLine is typed as plain View, so any view with this id satisfies the lookup.
      View viewFocusLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusLine == null) {
        break missingId;
      }

      return new ViewUserEditViewBinding((LinearLayout) rootView, ivIcon, rlRoot, tvContent,
          tvSendCode, viewFocusLine);
    }
    // Example: with iv_icon present but tv_send_code absent, id holds R.id.tv_send_code and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
