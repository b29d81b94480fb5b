/*
 * Binds the view_shop_comment layout: a LinearLayout root with an RCImageView, llScore and two
 * text views. inflate produces the tree and passes it to bind, which resolves the four children in
 * declaration order and stops at the first one that is absent. Only a full set reaches the private
 * constructor, so the public fields are never null on a returned binding.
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

import com.brilano.rclayout.RCImageView;
import com.brilano.shop.R;

/**
 * A view binding for com.brilano.shop.databinding.ViewShopCommentBinding.
 */
public final class ViewShopCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivAvatar;

  /**
   * Found by ID like the others; bind checks only that it is present and of this class, not what
   * it contains.
   */
  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPhone;

  private ViewShopCommentBinding(@NonNull LinearLayout rootView, @NonNull RCImageView ivAvatar,
      @NonNull LinearLayout llScore, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llScore = llScore;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout parameters apply without adding the
    // view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_shop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The assignment casts the lookup result to RCImageView, so a view with this ID but of
      // another type throws ClassCastException instead of breaking out.
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the LinearLayout cast of the root happens
      // here, after them.
      return new ViewShopCommentBinding((LinearLayout) rootView, ivAvatar, llScore, tvContent,
          tvPhone);
    }
    // Example: with iv_avatar and ll_score present but tv_content absent, id is R.id.tv_content
    // and the exception names it; tv_phone is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
