/*
 * Entrance effect that fades the view's alpha from 0 to 1 over mDuration milliseconds.
 */
package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

public class FadeIn extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).setDuration(mDuration)
        );
    }
}
