/*
 * Binds view_home_catalogue_content, a LinearLayout holding one RCImageView and one
 * AppCompatTextView, so callers can set its image and text without their own lookups. bind finds
 * iv_content and then tv_content and throws naming the first one absent. inflate builds the tree
 * first and then calls bind.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;
import com.brilano.rclayout.RCImageView;

/**
 * 首页目录中右侧内容
 */

public final class ViewHomeCatalogueContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivContent;

  @NonNull
  public final AppCompatTextView tvContent;

  private ViewHomeCatalogueContentBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView ivContent, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCatalogueContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // If iv_content is found but tv_content is not, id is left at R.id.tv_content, so the
    // exception names tv_content; iv_content is always checked first.
    missingId: {
      id = R.id.iv_content;
      RCImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after both children are found, so a root of another
      // ViewGroup type that holds both children surfaces as ClassCastException here instead of the
      // missing-view message.
      return new ViewHomeCatalogueContentBinding((LinearLayout) rootView, ivContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHomeCatalogueContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCatalogueContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching waits for attachToParent, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_catalogue_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
