/*
 * Binds R.layout.activity_account_safe_detail to typed fields: two image views, a LinearLayout, a
 * RelativeLayout, a DiscolorationTextView and a text view, all inside a LinearLayout root. inflate
 * turns the resource into a view tree and hands it to bind. bind checks the six children in order
 * and builds the instance only when every one is present. Because the constructor is private and
 * bind refuses partial trees, any binding a caller holds has all six fields non-null and tied to
 * the same root.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.DiscolorationTextView;
import com.brilano.mine.R;

public final class ActivityAccountSafeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnSelect;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final DiscolorationTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityAccountSafeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivUnSelect,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlRootTop,
      @NonNull DiscolorationTextView tvProtocol, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivUnSelect = ivUnSelect;
    this.llBack = llBack;
    this.rlRootTop = rlRootTop;
    this.tvProtocol = tvProtocol;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither given parent layout params nor added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, and adding is done by the explicit addView below. A null
    // parent with attachToParent true throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_account_safe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if iv_select, iv_un_select, ll_back and rl_root_top are found but tv_protocol is
    // not, the block exits with id equal to R.id.tv_protocol. tv_submit is then never searched,
    // and the exception message names tv_protocol.
    missingId: {
      id = R.id.iv_select;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup or no descendant has the id.
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_un_select;
      AppCompatImageView ivUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSelect == null) {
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

      id = R.id.tv_protocol;
      DiscolorationTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAccountSafeDetailBinding((LinearLayout) rootView, ivSelect, ivUnSelect,
          llBack, rlRootTop, tvProtocol, tvSubmit);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
