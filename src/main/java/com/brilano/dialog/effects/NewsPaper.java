/*
 * Spins the view three full turns back to upright, grows it from a tenth of its size to full and
 * fades it in; rotation and scale take mDuration, alpha half as long again.
 */
package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

public class NewsPaper extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotation", 1080F, 720F, 360F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).setDuration(mDuration * 3 / 2),
                ObjectAnimator.ofFloat(view, "scaleX", 0.1F, 0.5F, 1F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 0.1F, 0.5F, 1F).setDuration(mDuration)
        );
    }
}
