/*
 * Binds the views of the activity_shop_detail layout to eleven typed fields plus the root. inflate
 * builds the layout without attaching it, adds it to the parent only when attachToParent is true,
 * and passes it to bind. bind looks up each required child by id in field order, exits the labeled
 * block at the first null, and reports that id by its resource name in a NullPointerException. A
 * binding therefore exists only when every listed view is present.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.ShopRecommendView;
import com.brilano.shop.R;
import com.brilano.shop.view.ShopDetailBottomView;
import com.brilano.shop.view.ShopDetailCommentView;
import com.brilano.shop.view.ShopDetailMessageView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityShopDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final AppCompatTextView tvBannerPosition;

  /**
   * 商品
   */
  @NonNull
  public final AppCompatTextView tvDetail;

  /**
   * 图文详情
   */
  @NonNull
  public final AppCompatTextView tvRich;

  @NonNull
  public final BannerViewPager viewBanner;

  @NonNull
  public final ShopDetailBottomView viewShopBottom;

  @NonNull
  public final ShopDetailCommentView viewShopComment;

  @NonNull
  public final View viewShopCommentLine;

  @NonNull
  public final ShopDetailMessageView viewShopMessage;

  @NonNull
  public final ShopRecommendView viewShopRecommend;

  private ActivityShopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlShare,
      @NonNull AppCompatTextView tvBannerPosition, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvRich, @NonNull BannerViewPager viewBanner,
      @NonNull ShopDetailBottomView viewShopBottom, @NonNull ShopDetailCommentView viewShopComment,
      @NonNull View viewShopCommentLine, @NonNull ShopDetailMessageView viewShopMessage,
      @NonNull ShopRecommendView viewShopRecommend) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.rlShare = rlShare;
    this.tvBannerPosition = tvBannerPosition;
    this.tvDetail = tvDetail;
    this.tvRich = tvRich;
    this.viewBanner = viewBanner;
    this.viewShopBottom = viewShopBottom;
    this.viewShopComment = viewShopComment;
    this.viewShopCommentLine = viewShopCommentLine;
    this.viewShopMessage = viewShopMessage;
    this.viewShopRecommend = viewShopRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. A true value
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found,
    // which the exception relies on.
    int id;
    // Covers all eleven lookups. A null at any step breaks out and skips the remaining lookups and
    // the constructor call.
    missingId: {
      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_banner_position;
      AppCompatTextView tvBannerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPosition == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_rich;
      AppCompatTextView tvRich = ViewBindings.findChildViewById(rootView, id);
      if (tvRich == null) {
        break missingId;
      }

      id = R.id.view_banner;
      BannerViewPager viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_shop_bottom;
      ShopDetailBottomView viewShopBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShopBottom == null) {
        break missingId;
      }

      id = R.id.view_shop_comment;
      ShopDetailCommentView viewShopComment = ViewBindings.findChildViewById(rootView, id);
      if (viewShopComment == null) {
        break missingId;
      }

      id = R.id.view_shop_comment_line;
      // The null check applies to the generic View as well, so this child is required like the
      // others.
      View viewShopCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewShopCommentLine == null) {
        break missingId;
      }

      id = R.id.view_shop_message;
      ShopDetailMessageView viewShopMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewShopMessage == null) {
        break missingId;
      }

      id = R.id.view_shop_recommend;
      ShopRecommendView viewShopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewShopRecommend == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, in the order the constructor
      // expects.
      return new ActivityShopDetailBinding((RelativeLayout) rootView, rlBack, rlShare,
          tvBannerPosition, tvDetail, tvRich, viewBanner, viewShopBottom, viewShopComment,
          viewShopCommentLine, viewShopMessage, viewShopRecommend);
    }
    // getResourceName gives the id's package:type/name form, so the message shows which required
    // view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
