/*
 * Gives typed access to the five child views of R.layout.activity_order_list, whose root is a
 * RelativeLayout. Both inflate overloads feed bind, which looks up each ID in order and throws on
 * the first one it cannot find, so every field is non-null once an instance exists.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.brilano.common.view.ChangeEditTextView;
import com.brilano.order.R;

public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    public final ChangeEditTextView etvSearch;
    @NonNull
    public final LinearLayout llBack;
    /**
     * The view handed to bind, typed RelativeLayout to match this layout's root. getRoot returns
     * it with that narrowed type.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlRootTop;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    private ActivityOrderListBinding(@NonNull RelativeLayout rootView, @NonNull ChangeEditTextView etvSearch, @NonNull LinearLayout llBack, @NonNull RelativeLayout rlRootTop, @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.etvSearch = etvSearch;
        this.llBack = llBack;
        this.rlRootTop = rlRootTop;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only during inflation, and it must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        // Lookups run etv_search, ll_back, rl_root_top, tab_layout, then view_pager, and id tracks
        // the current one for the error message.
        int id = R.id.etv_search;
        ChangeEditTextView etvSearch = ViewBindings.findChildViewById(rootView, id);
        if (etvSearch != null) {
            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack != null) {
                id = R.id.rl_root_top;
                RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
                if (rlRootTop != null) {
                    id = R.id.tab_layout;
                    XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.view_pager;
                        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // Reached only after all five views are found. Casting rootView throws
                            // a ClassCastException if the root is not a RelativeLayout.
                            return new ActivityOrderListBinding((RelativeLayout) rootView, etvSearch, llBack, rlRootTop, tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        // Names only the first absent view. For example, without tab_layout, id stops at
        // R.id.tab_layout and the message ends with its id/tab_layout resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
