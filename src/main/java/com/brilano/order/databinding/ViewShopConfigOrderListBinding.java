/*
 * Binds a layout whose root is itself a RecyclerView, so the binding's single child field and its
 * root refer to the same view. inflate creates the layout detached and hands it to bind, which
 * only null-checks and casts the root, with no child lookup.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilano.order.R;

import java.util.Objects;

/**
 * Order list binding
 */
public final class ViewShopConfigOrderListBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ViewShopConfigOrderListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShopConfigOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShopConfigOrderListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_shop_config_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShopConfigOrderListBinding bind(@NonNull View rootView) {
        // Passing null fails here with a NullPointerException naming rootView, before any cast.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other type throws ClassCastException here; recyclerView and rootView end
        // up as the same object.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ViewShopConfigOrderListBinding((RecyclerView) rootView, recyclerView);
    }
}
