/*
 * Base for dialog entrance effects. start lets the subclass add its animators to the shared
 * AnimatorSet, then starts that set. Durations default to 700 ms, and setDuration only reaches
 * animators built after it is called.
 */
package com.brilano.dialog.effects;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 弹窗进场动画基类：子类在 setupAnimation 中把动画放入同一个 AnimatorSet
 */
public abstract class BaseEffects {
    private static final int DURATION = 700;

    protected long mDuration = DURATION;

    private final AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view);

    public void start(View view) {
        setupAnimation(view);
        mAnimatorSet.start();
    }

    public AnimatorSet getAnimatorSet() {
        return mAnimatorSet;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }
}
