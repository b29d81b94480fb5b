/*
 * Wraps the banner item layout, whose root is itself an AppCompatImageView, so the root and
 * bannerImage are the same view. Callers either inflate the layout through inflate, which passes
 * the new view on to bind, or hand an already inflated view straight to bind.
 */
package com.brilano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.brilano.common.R;

public final class ItemBannerModeBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  private ItemBannerModeBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params; the view is then added by hand when the caller asks for it.
    View root = inflater.inflate(R.layout.item_banner_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, and this cast throws ClassCastException if the root is any other
    // kind of view.
    AppCompatImageView bannerImage = (AppCompatImageView) rootView;

    return new ItemBannerModeBinding((AppCompatImageView) rootView, bannerImage);
  }
}
