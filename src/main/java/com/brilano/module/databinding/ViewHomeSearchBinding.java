/*
 * Binds view_home_search, a RelativeLayout with two text views, tv_search and tv_search_content.
 * bind finds both in that order under the root and throws naming the first one absent. Only then
 * does it cast the root. inflate builds the tree and hands it to bind.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;

/**
 * 首页搜索
 */

public final class ViewHomeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchContent;

  private ViewHomeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvSearchContent) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A view that is not a ViewGroup has no children to search, so it fails with the missing-view
   * exception for tv_search rather than with a cast error.
   */
  @NonNull
  public static ViewHomeSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      AppCompatTextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // Both children are confirmed non-null before this point, which keeps the @NonNull fields
      // true.
      return new ViewHomeSearchBinding((RelativeLayout) rootView, tvSearch, tvSearchContent);
    }
    // Example: if only tv_search_content is absent, the text is the fixed prefix followed by its
    // full resource name ending in id/tv_search_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_search, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
