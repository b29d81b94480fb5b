/*
 * Turns the view in from 90 degrees about its vertical axis while sliding it from 300 pixels to
 * the left, and fades it in over 1.5 × mDuration.
 */
package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

public class RotateLeft extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationY", 90F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationX", -300F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).setDuration(mDuration * 3 / 2)
        );
    }
}
