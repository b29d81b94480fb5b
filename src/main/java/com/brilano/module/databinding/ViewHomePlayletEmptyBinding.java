/*
 * Binds view_home_playlet_empty, a RelativeLayout holding one image view and two text views that
 * callers fill in. bind looks up iv_empty, tv_empty and tv_empty_desc in that order and throws
 * with the resource name of the first missing id, so a returned binding has all three set. Both
 * inflate overloads end in bind.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;

/**
 * 短剧
 */

public final class ViewHomePlayletEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvEmptyDesc;

  private ViewHomePlayletEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvEmptyDesc) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePlayletEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Example: with iv_empty and tv_empty present but tv_empty_desc absent, the last assignment
    // leaves id at R.id.tv_empty_desc, and the code after the block reports tv_empty_desc.
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      AppCompatTextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      return new ViewHomePlayletEmptyBinding((RelativeLayout) rootView, ivEmpty, tvEmpty,
          tvEmptyDesc);
    }
    // getResourceName gives the full package:type/entry form; an id unknown to the root's
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with a null parent, so no layout params come from a container and the root is left
   * unattached.
   */
  @NonNull
  public static ViewHomePlayletEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePlayletEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false fits the root's layout params to parent without
    // adding it; the next step adds it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_home_playlet_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
