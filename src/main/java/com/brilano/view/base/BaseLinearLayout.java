/*
 * Base for composite LinearLayout views that own a view binding, created once in the constructor
 * before view and listener setup.
 */
package com.brilano.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 组合控件基类：构造时依次 createView、initView、initListener
 */
public abstract class BaseLinearLayout<VB extends ViewBinding> extends LinearLayout {
    private final VB binding;

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the constructor, before a subclass's own field initializers, so createView
        // must not rely on those fields.
        binding = createView();
        initView(context, attrs);
        initListener();
    }

    public VB getBinding() {
        return binding;
    }

    protected abstract VB createView();

    protected abstract void initView(Context context, AttributeSet attrs);

    protected void initListener() {
    }
}
