/*
 * Drops the view in from double size, tilted 25 degrees and shifted 80 pixels right. Over
 * mDuration it settles to normal size, upright and in place, while fading in over 1.5 × mDuration.
 */
package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

public class SideFall extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 2F, 1.5F, 1F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 2F, 1.5F, 1F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "rotation", 25F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationX", 80F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).setDuration(mDuration * 3 / 2)
        );
    }
}
