/*
 * Swings the view up from 90 degrees about its horizontal axis while sliding it from 300 pixels
 * below its place, and fades it in over 1.5 × mDuration.
 */
package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

public class RotateBottom extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", 90F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationY", 300F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).setDuration(mDuration * 3 / 2)
        );
    }
}
