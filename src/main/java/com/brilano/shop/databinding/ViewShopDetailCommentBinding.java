/*
 * Binds the view_shop_detail_comment layout, a LinearLayout root holding llCommentAll,
 * tvCommentSum and two ShopCommentView children. inflate builds the tree and passes it to bind,
 * which resolves the four children by ID in a fixed order and throws on the first one that is
 * absent. The private constructor runs only after all four resolve, so every public field is
 * non-null and fixed.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.shop.R;
import com.brilano.shop.view.ShopCommentView;

/**
 * A view binding for com.brilano.shop.databinding.ViewShopDetailCommentBinding.
 */
public final class ViewShopDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvoidRepeatClickLinearView llCommentAll;

  @NonNull
  public final AppCompatTextView tvCommentSum;

  /**
   * viewCommentOne and viewCommentTwo share a class and differ only by ID, so swapping
   * view_comment_one and view_comment_two in the layout swaps these fields without any error.
   */
  @NonNull
  public final ShopCommentView viewCommentOne;

  @NonNull
  public final ShopCommentView viewCommentTwo;

  private ViewShopDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AvoidRepeatClickLinearView llCommentAll, @NonNull AppCompatTextView tvCommentSum,
      @NonNull ShopCommentView viewCommentOne, @NonNull ShopCommentView viewCommentTwo) {
    this.rootView = rootView;
    this.llCommentAll = llCommentAll;
    this.tvCommentSum = tvCommentSum;
    this.viewCommentOne = viewCommentOne;
    this.viewCommentTwo = viewCommentTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; a null parent with attachToParent
    // true fails at the addView call below.
    View root = inflater.inflate(R.layout.view_shop_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_comment_all;
      AvoidRepeatClickLinearView llCommentAll = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAll == null) {
        break missingId;
      }

      id = R.id.tv_comment_sum;
      AppCompatTextView tvCommentSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSum == null) {
        break missingId;
      }

      id = R.id.view_comment_one;
      // The lookup result is cast to ShopCommentView, so a view of another type with this ID
      // throws ClassCastException instead of reaching the missing-ID path.
      ShopCommentView viewCommentOne = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentOne == null) {
        break missingId;
      }

      id = R.id.view_comment_two;
      ShopCommentView viewCommentTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentTwo == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, after all four lookups.
      return new ViewShopDetailCommentBinding((LinearLayout) rootView, llCommentAll, tvCommentSum,
          viewCommentOne, viewCommentTwo);
    }
    // Example: if ll_comment_all and tv_comment_sum resolve but view_comment_one does not, id is
    // R.id.view_comment_one and view_comment_two is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
