/*
 * Binds the fragment_month_pay layout, whose RelativeLayout root is also exposed as llContent, and
 * which must contain the LinearLayouts ll_money and ll_tip. inflate builds the tree and delegates
 * to bind, which resolves the root, then the two children in that order.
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

public final class FragmentMonthPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llTip;

  private FragmentMonthPayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContent, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llTip) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llMoney = llMoney;
    this.llTip = llTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; only the addView below attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthPayBinding bind(@NonNull View rootView) {
    // The root cast runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when both children exist.
    RelativeLayout llContent = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup; if ll_money is absent the break leaves id at ll_money and
    // ll_tip is never searched.
    missingId: {
      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      return new FragmentMonthPayBinding((RelativeLayout) rootView, llContent, llMoney, llTip);
    }
    // The missing id's resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
