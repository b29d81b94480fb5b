/*
 * Gives typed access to the item_shape_add_list layout: a LinearLayout root with eight required
 * children, two AvoidRepeatClickImageView, two AppCompatImageView and four AppCompatTextView. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks each child in a
 * fixed order and builds the binding through the private constructor. The fields are final and
 * public, so callers reach the views directly, and each binding stays tied to the tree it was
 * built from. The first child that cannot be found ends the binding with an exception that names
 * its id.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickImageView;
import com.brilano.order.R;

public final class ItemShapeAddListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvoidRepeatClickImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnSelect;

  @NonNull
  public final AvoidRepeatClickImageView ivUpdateAddress;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  private ItemShapeAddListBinding(@NonNull LinearLayout rootView,
      @NonNull AvoidRepeatClickImageView ivDelete, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnSelect, @NonNull AvoidRepeatClickImageView ivUpdateAddress,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDefault,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSelect = ivSelect;
    this.ivUnSelect = ivUnSelect;
    this.ivUpdateAddress = ivUpdateAddress;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the root in a hierarchy
   * and supply its layout params.
   */
  @NonNull
  public static ItemShapeAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets the root take layout params from
   * that container. Attachment, when asked for, happens through addView before binding.
   */
  @NonNull
  public static ItemShapeAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shape_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id in field order. id is reassigned before each
   * lookup, so breaking out of the labelled block carries the failing id to the error path. For
   * example, if tv_name is absent, the five lookups before it succeed, the break leaves id at
   * R.id.tv_name, and tv_phone is never searched.
   */
  @NonNull
  public static ItemShapeAddListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AvoidRepeatClickImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.iv_update_address;
      AvoidRepeatClickImageView ivUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root cast to LinearLayout can still throw
      // ClassCastException if the layout's top element is another view type.
      return new ItemShapeAddListBinding((LinearLayout) rootView, ivDelete, ivSelect, ivUnSelect,
          ivUpdateAddress, tvAddress, tvDefault, tvName, tvPhone);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
