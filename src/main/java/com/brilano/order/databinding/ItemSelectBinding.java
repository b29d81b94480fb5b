/*
 * Gives typed access to the four required children of the item_select layout under a LinearLayout
 * root. The inflate overloads inflate the layout and pass the root to bind. bind looks the
 * children up in field order and builds the binding only when all four are found. Otherwise it
 * throws an exception naming the first id it could not find.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.order.R;

public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvImage;

  /**
   * Typed as a plain View, so findChildViewById accepts any view class under this id. The other
   * three children are returned as AppCompatTextView.
   */
  @NonNull
  public final View txtCenterLine;

  private ItemSelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvExit, @NonNull AppCompatTextView tvImage,
      @NonNull View txtCenterLine) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvExit = tvExit;
    this.tvImage = tvImage;
    this.txtCenterLine = txtCenterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params to the inflater. When it is
   * true, addView attaches the root before bind runs.
   */
  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it runs, so a break always leaves id pointing at the child
   * that failed. For example, if tv_exit is missing, tv_camera resolves, the tv_exit lookup
   * returns null, and tv_image and txt_center_line are never searched.
   */
  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_camera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_image;
      AppCompatTextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.txt_center_line;
      View txtCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child check passes, so a missing child
      // is reported even when the root type is also wrong.
      return new ItemSelectBinding((LinearLayout) rootView, tvCamera, tvExit, tvImage,
          txtCenterLine);
    }
    // Turns the failing numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
