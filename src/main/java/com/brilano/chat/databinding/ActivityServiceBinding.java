/*
 * Inflates the activity_service layout or wraps an already inflated copy, finds its five child
 * views by id, and keeps them with the root LinearLayout in one immutable object. Both inflate
 * overloads end in bind, so every instance passes the same checks. Callers hand getRoot() to
 * setContentView or a parent, then use the public fields instead of calling findViewById.
 */
package com.brilano.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles to every view of activity_service, each looked up once in bind. Every field is
 * non-null because bind throws rather than build a binding with a view missing.
 */
public final class ActivityServiceBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Typed as AppCompatEditText, so unlike tvSend this view takes keyboard input.
   */
  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvSend;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private ActivityServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvChat,
      @NonNull AppCompatEditText tvContent, @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.refreshLayout = refreshLayout;
    this.rvChat = rvChat;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped and the returned tree is
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, because inflate with true returns the parent
    // rather than the new root. The parent is still passed so the root's layout params are built
    // for it.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated activity_service tree. Throws NullPointerException naming the
   * first missing id, and ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order, so if several views are missing, only the first is named.
    missingId: {
      id = R.id.ll_back;
      // The generic result is cast to the variable's type here, so a view with this id but another
      // class fails with ClassCastException rather than null.
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityServiceBinding((LinearLayout) rootView, llBack, refreshLayout, rvChat,
          tvContent, tvSend);
    }
    // getResourceName returns the full "package:id/name" form, so the message names the layout id,
    // such as id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

