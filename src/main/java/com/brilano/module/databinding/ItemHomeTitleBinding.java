/*
 * Binds the item_home_title layout: a RelativeLayout root holding a LinearLayout ll_search, a
 * BannerViewPager view_banner and a HomeCatalogueView view_home_catalogue. inflate builds the tree
 * and delegates to bind, which resolves the three children in that order and fails on the first
 * one absent, so a binding always carries all three.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;
import com.brilano.module.view.HomeCatalogueView;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemHomeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final BannerViewPager viewBanner;

  @NonNull
  public final HomeCatalogueView viewHomeCatalogue;

  private ItemHomeTitleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSearch,
      @NonNull BannerViewPager viewBanner, @NonNull HomeCatalogueView viewHomeCatalogue) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.viewBanner = viewBanner;
    this.viewHomeCatalogue = viewHomeCatalogue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent set layout params while addView alone attaches;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so if view_banner is absent the break leaves id
    // at view_banner and view_home_catalogue is not searched.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.view_banner;
      BannerViewPager viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_home_catalogue;
      HomeCatalogueView viewHomeCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeCatalogue == null) {
        break missingId;
      }

      // All three children were found; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new ItemHomeTitleBinding((RelativeLayout) rootView, llSearch, viewBanner,
          viewHomeCatalogue);
    }
    // The missing id's full resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
