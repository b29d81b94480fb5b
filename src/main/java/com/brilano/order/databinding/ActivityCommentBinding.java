/*
 * Maps the comment-screen layout onto typed fields. inflate builds the hierarchy and calls bind.
 * bind resolves eleven required descendants by ID, stopping at the first one that is missing and
 * throwing with its resource name. On success, the private constructor keeps the root LinearLayout
 * plus the camera icon and row, two RCImageView images, the back, comment and top rows, the
 * content edit field and the shop title, submit and title labels.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.order.R;
import com.brilano.rclayout.RCImageView;

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; bind requires the bound view to be one because of the
   * cast before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCamera;

  /**
   * ivImage and ivShopImage are RCImageView from the rclayout package, so the layout must declare
   * that class, or a subclass, for the typed assignment to succeed.
   */
  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final RCImageView ivShopImage;

  @NonNull
  public final LinearLayout llBack;

  /**
   * llCamera is a RelativeLayout, distinct from ivCamera, the AppCompatImageView lookup; both IDs
   * are required.
   */
  @NonNull
  public final RelativeLayout llCamera;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout llTop;

  /**
   * The only editable child here; the three text views below are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the sole caller, so every field holds a found view.
   */
  private ActivityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCamera, @NonNull RCImageView ivImage,
      @NonNull RCImageView ivShopImage, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout llCamera, @NonNull LinearLayout llComment,
      @NonNull RelativeLayout llTop, @NonNull AppCompatEditText tvContent,
      @NonNull AppCompatTextView tvShopTitle, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivImage = ivImage;
    this.ivShopImage = ivShopImage;
    this.llBack = llBack;
    this.llCamera = llCamera;
    this.llComment = llComment;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvShopTitle = tvShopTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes do not yield LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attachment waits for the addView call so
    // bind always sees the inflated root itself.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id before every lookup means a break carries the failing ID out; e.g. if iv_camera
      // and iv_image are present but iv_shop_image is not, the message names iv_shop_image.
      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      RCImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      RelativeLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      AppCompatTextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; casting a root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityCommentBinding((LinearLayout) rootView, ivCamera, ivImage, ivShopImage,
          llBack, llCamera, llComment, llTop, tvContent, tvShopTitle, tvSubmit, tvTitle);
    }
    // Entered only via break; getResourceName converts the stored ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
