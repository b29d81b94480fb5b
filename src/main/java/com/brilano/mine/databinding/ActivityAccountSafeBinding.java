/*
 * Gives typed access to the views of R.layout.activity_account_safe: a LinearLayout root, an
 * AvoidRepeatClickLinearView, a second LinearLayout, a RelativeLayout and a text view. Callers get
 * an instance only through inflate or bind. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and then delegates to bind. bind finds the four children by id
 * in a fixed order and passes them, with the cast root, to the private constructor. It throws
 * instead of returning a partial binding, so holders can use every field without null checks.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.mine.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvoidRepeatClickLinearView llAccount;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatTextView tvContent;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull AvoidRepeatClickLinearView llAccount, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlRootTop, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.llBack = llBack;
    this.rlRootTop = rlRootTop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only for layout params, because attaching is done by hand in the
    // branch below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, starting with ll_account. If both ll_account and tv_content are
    // missing, only ll_account is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.ll_account;
      AvoidRepeatClickLinearView llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, after
      // all four lookups have already succeeded.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, llAccount, llBack, rlRootTop,
          tvContent);
    }
    // id is always set before any break, so it names the lookup that failed and not an earlier
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
