/*
 * Binds the item_system_setting layout, whose root must be an AvoidRepeatClickLinearView holding a
 * text view with id tv_content. inflate creates the view tree and hands it to bind, which looks up
 * the child, casts the root and builds the binding, or throws if the child is absent.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.mine.R;

public final class ItemSystemSettingBinding implements ViewBinding {
  @NonNull
  private final AvoidRepeatClickLinearView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemSystemSettingBinding(@NonNull AvoidRepeatClickLinearView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AvoidRepeatClickLinearView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it still names the
    // view that was not found.
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ItemSystemSettingBinding((AvoidRepeatClickLinearView) rootView, tvContent);
    }
    // getResourceName returns the full package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
