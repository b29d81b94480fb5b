/*
 * Gives typed, final references to the five views of the activity_shop_search layout. Both inflate
 * overloads build the tree from that layout and pass its root to bind. bind finds each required
 * child by ID and only then calls the private constructor, so a binding exists only when every
 * view was found. A binding stays tied to the one tree it was built from; inflating again yields a
 * new tree and a new binding.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.shop.R;
import com.brilano.shop.view.ShopSearchView;

public final class ActivityShopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final AvoidRepeatClickTextView tvSearch;

  @NonNull
  public final ShopSearchView viewShopSearch;

  private ActivityShopSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerContent,
      @NonNull AvoidRepeatClickTextView tvSearch, @NonNull ShopSearchView viewShopSearch) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llTop = llTop;
    this.recyclerContent = recyclerContent;
    this.tvSearch = tvSearch;
    this.viewShopSearch = viewShopSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached; the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and inflate returns
    // the layout root itself; addView below does the attaching. Passing true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSearchBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AvoidRepeatClickTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_shop_search;
      ShopSearchView viewShopSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewShopSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityShopSearchBinding((LinearLayout) rootView, llBack, llTop, recyclerContent,
          tvSearch, viewShopSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
