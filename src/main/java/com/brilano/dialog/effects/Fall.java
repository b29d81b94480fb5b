/*
 * Fades the view in over 1.5 × mDuration while its scale shrinks from 2 through 1.5 to 1; all
 * three animators start together in the inherited animator set.
 */
package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

public class Fall extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 2F, 1.5F, 1F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 2F, 1.5F, 1F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).setDuration(mDuration * 3 / 2)
        );
    }
}
