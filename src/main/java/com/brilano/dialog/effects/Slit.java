/*
 * Opens the view edge-on: it holds near 90 degrees about its vertical axis for the first half of
 * mDuration, then turns flat, while scaling up from zero and fading in over 1.5 × mDuration.
 */
package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

public class Slit extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationY", 90F, 88F, 88F, 45F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0F, 0.4F, 0.8F, 1F).setDuration(mDuration * 3 / 2),
                ObjectAnimator.ofFloat(view, "scaleX", 0F, 0.5F, 0.9F, 0.9F, 1F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 0F, 0.5F, 0.9F, 0.9F, 1F).setDuration(mDuration)
        );
    }
}
