/*
 * Binds the item_home_catalogue layout, whose root is itself a HomeCatalogueContentView, so bind
 * performs no child lookups and viewCatalogueContent is the same object getRoot returns. The
 * one-argument inflate passes a null parent and no attachment to the three-argument form, which
 * delegates to bind.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilano.module.R;
import com.brilano.module.view.HomeCatalogueContentView;

public final class ItemHomeCatalogueBinding implements ViewBinding {
  @NonNull
  private final HomeCatalogueContentView rootView;

  @NonNull
  public final HomeCatalogueContentView viewCatalogueContent;

  private ItemHomeCatalogueBinding(@NonNull HomeCatalogueContentView rootView,
      @NonNull HomeCatalogueContentView viewCatalogueContent) {
    this.rootView = rootView;
    this.viewCatalogueContent = viewCatalogueContent;
  }

  @Override
  @NonNull
  public HomeCatalogueContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView attaches, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCatalogueBinding bind(@NonNull View rootView) {
    // A null root is rejected here since @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails this cast.
    HomeCatalogueContentView viewCatalogueContent = (HomeCatalogueContentView) rootView;

    return new ItemHomeCatalogueBinding((HomeCatalogueContentView) rootView, viewCatalogueContent);
  }
}
