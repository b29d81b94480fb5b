package com.brilano.dialog.effects;

import android.animation.ObjectAnimator;
import android.view.View;

public class SlideRight extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 300F, 0F).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).setDuration(mDuration)
        );
    }
}
