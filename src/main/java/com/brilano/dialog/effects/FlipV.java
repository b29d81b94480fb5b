package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

public class FlipV extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", -90F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).setDuration(mDuration)
        );
    }
}
