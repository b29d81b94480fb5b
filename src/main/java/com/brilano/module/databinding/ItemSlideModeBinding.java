/*
 * Wraps the item_slide_mode layout, whose root is itself an RCImageView, so callers reach the
 * banner image without any view lookup. Either inflate overload inflates the layout and hands the
 * root to bind, which checks and casts it and builds the binding.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilano.module.R;
import com.brilano.rclayout.RCImageView;

/**
 * 左右滑动banner Item
 */

public final class ItemSlideModeBinding implements ViewBinding {
  @NonNull
  private final RCImageView rootView;

  @NonNull
  public final RCImageView bannerImage;

  private ItemSlideModeBinding(@NonNull RCImageView rootView, @NonNull RCImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RCImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // bannerImage is the root itself, not a child.
    RCImageView bannerImage = (RCImageView) rootView;

    return new ItemSlideModeBinding((RCImageView) rootView, bannerImage);
  }

  @NonNull
  public static ItemSlideModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slide_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
