/*
 * Lists the dialog entrance effects and gives each one a factory that builds a fresh BaseEffects
 * for it.
 */
package com.brilano.dialog;

import com.brilano.dialog.effects.BaseEffects;
import com.brilano.dialog.effects.Fall;
import com.brilano.dialog.effects.FadeIn;
import com.brilano.dialog.effects.MoveIn;
import com.brilano.dialog.effects.NewsPaper;
import com.brilano.dialog.effects.RotateBottom;
import com.brilano.dialog.effects.RotateLeft;
import com.brilano.dialog.effects.Shake;
import com.brilano.dialog.effects.SideFall;
import com.brilano.dialog.effects.Slit;

import java.util.function.Supplier;

/**
 * 弹窗进场动画类型
 */
public enum Effectstype {
    /**
     * Fadein is the effect NiftyDialogBuilder uses when none is chosen.
     */
    Fadein(FadeIn::new),
    /**
     * The MoveIn constants pass a property and a start value, and that property animates back to 0
     * while the view fades in. For example, Slideleft starts 300 px to the left via translationX
     * -300, and Fliph, further down, starts turned -90 degrees about the Y axis.
     */
    Slideleft(() -> new MoveIn("translationX", -300F)),
    Slidetop(() -> new MoveIn("translationY", -300F)),
    SlideBottom(() -> new MoveIn("translationY", 300F)),
    Slideright(() -> new MoveIn("translationX", 300F)),
    Fall(Fall::new),
    Newspager(NewsPaper::new),
    Fliph(() -> new MoveIn("rotationY", -90F)),
    Flipv(() -> new MoveIn("rotationX", -90F)),
    RotateBottom(RotateBottom::new),
    RotateLeft(RotateLeft::new),
    Slit(Slit::new),
    Shake(Shake::new),
    Sidefill(SideFall::new);

    private final Supplier<BaseEffects> effects;

    Effectstype(Supplier<BaseEffects> effects) {
        this.effects = effects;
    }

    /**
     * A new animator each time: one holds the AnimatorSet of a single run.
     */
    public BaseEffects getAnimator() {
        return effects.get();
    }
}
