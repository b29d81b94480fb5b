/*
 * A Dialog whose content is a FrameLayout holding one caller-supplied view, and which plays an
 * entrance effect on that container each time it is shown. The chaining methods only store
 * settings. show reads the effect and duration at that moment, after super.show has displayed the
 * window.
 */
package com.brilano.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilano.dialog.effects.BaseEffects;

/**
 * 带进场动画的自定义内容弹窗
 */
public class NiftyDialogBuilder extends Dialog {
    private final FrameLayout mContainer;
    private Effectstype mEffect = Effectstype.Fadein;
    /**
     * -1 marks that no duration was set, which leaves the effect's own 700 ms default in place.
     */
    private int mDuration = -1;

    public NiftyDialogBuilder(Context context, int theme) {
        super(context, theme);
        mContainer = new FrameLayout(context);
        setContentView(mContainer);
    }

    public NiftyDialogBuilder withDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        if (type != null) {
            mEffect = type;
        }
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder setCustomView(View view, Context context) {
        mContainer.removeAllViews();
        mContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void show() {
        super.show();
        BaseEffects animator = mEffect.getAnimator();
        if (mDuration != -1) {
            // Other negative values are made positive, so withDuration(-500) runs for 500 ms.
            animator.setDuration(Math.abs(mDuration));
        }
        animator.start(mContainer);
    }
}
