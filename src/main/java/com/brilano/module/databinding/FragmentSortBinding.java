/*
 * Binds the fragment_sort layout, whose root is itself a HomeSortListView; bind does no child
 * lookups and stores that object both as the root and as viewSortList. Both inflate overloads end
 * in bind.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilano.module.R;
import com.brilano.module.view.HomeSortListView;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final HomeSortListView rootView;

  @NonNull
  public final HomeSortListView viewSortList;

  private FragmentSortBinding(@NonNull HomeSortListView rootView,
      @NonNull HomeSortListView viewSortList) {
    this.rootView = rootView;
    this.viewSortList = viewSortList;
  }

  @Override
  @NonNull
  public HomeSortListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, hence the explicit null check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException.
    HomeSortListView viewSortList = (HomeSortListView) rootView;

    return new FragmentSortBinding((HomeSortListView) rootView, viewSortList);
  }
}
