/*
 * Holds typed references to the views of the activity_login_union layout. inflate creates the
 * layout and hands the root to bind, which finds each of nine required children by id. bind builds
 * the binding only when all of them are present; otherwise it throws with the missing view's
 * resource name. The root must be a RelativeLayout, because bind casts it.
 */
package com.brilano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.DiscolorationTextView;
import com.brilano.login.R;
import com.brilano.login.view.UserButtonView;
import com.brilano.login.view.UserEditTextView;

public final class ActivityLoginUnionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserEditTextView etvCode;

  @NonNull
  public final UserEditTextView etvPhone;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnSelect;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final DiscolorationTextView tvProtocol;

  @NonNull
  public final UserButtonView viewLogin;

  /**
   * Private: instances come only from bind, after every child has been found, so no field is null.
   */
  private ActivityLoginUnionBinding(@NonNull RelativeLayout rootView,
      @NonNull UserEditTextView etvCode, @NonNull UserEditTextView etvPhone,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnSelect, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlTitle, @NonNull DiscolorationTextView tvProtocol,
      @NonNull UserButtonView viewLogin) {
    this.rootView = rootView;
    this.etvCode = etvCode;
    this.etvPhone = etvPhone;
    this.ivLogo = ivLogo;
    this.ivSelect = ivSelect;
    this.ivUnSelect = ivUnSelect;
    this.llBack = llBack;
    this.rlTitle = rlTitle;
    this.tvProtocol = tvProtocol;
    this.viewLogin = viewLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view and returns the binding.
   */
  @NonNull
  public static ActivityLoginUnionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view, optionally attaching it to the parent, and returns the binding.
   */
  @NonNull
  public static ActivityLoginUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // root by hand; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required child views and returns the binding; throws if one is missing.
   */
  @NonNull
  public static ActivityLoginUnionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that comes back null breaks out with id still holding that view's
    // id, which the code after the block turns into its resource name for the message.
    missingId: {
      id = R.id.etv_code;
      UserEditTextView etvCode = ViewBindings.findChildViewById(rootView, id);
      if (etvCode == null) {
        break missingId;
      }

      id = R.id.etv_phone;
      UserEditTextView etvPhone = ViewBindings.findChildViewById(rootView, id);
      if (etvPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_un_select;
      AppCompatImageView ivUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSelect == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      DiscolorationTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.view_login;
      UserButtonView viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityLoginUnionBinding((RelativeLayout) rootView, etvCode, etvPhone, ivLogo,
          ivSelect, ivUnSelect, llBack, rlTitle, tvProtocol, viewLogin);
    }
    // Example: with ivLogo found but iv_select absent, id still equals R.id.iv_select, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
