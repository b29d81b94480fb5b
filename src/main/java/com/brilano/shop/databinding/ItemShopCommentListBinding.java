/*
 * Wraps the item_shop_comment_list layout: a LinearLayout root with a single required
 * ShopCommentView. inflate creates the tree and bind looks up that one view. A found view yields a
 * binding whose fields are never null; a missing one yields a NullPointerException carrying the
 * ID's resource name.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.shop.R;
import com.brilano.shop.view.ShopCommentView;

public final class ItemShopCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShopCommentView viewShopComment;

  private ItemShopCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull ShopCommentView viewShopComment) {
    this.rootView = rootView;
    this.viewShopComment = viewShopComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns the layout root, not the parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_shop_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCommentListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      id = R.id.view_shop_comment;
      ShopCommentView viewShopComment = ViewBindings.findChildViewById(rootView, id);
      if (viewShopComment == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout gives a ClassCastException here rather
      // than the missing-view error.
      return new ItemShopCommentListBinding((LinearLayout) rootView, viewShopComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
