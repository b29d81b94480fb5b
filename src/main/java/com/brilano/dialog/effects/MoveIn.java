package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades in while one property (a slide or a flip) runs from the given start value back to 0.
 */
public class MoveIn extends BaseEffects {
    private final String property;
    private final float from;

    public MoveIn(String property, float from) {
        this.property = property;
        this.from = from;
    }

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, property, from, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).setDuration(mDuration)
        );
    }
}
