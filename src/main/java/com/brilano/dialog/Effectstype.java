package com.brilano.dialog;

import com.brilano.dialog.effects.BaseEffects;
import com.brilano.dialog.effects.Fall;
import com.brilano.dialog.effects.FadeIn;
import com.brilano.dialog.effects.FlipH;
import com.brilano.dialog.effects.FlipV;
import com.brilano.dialog.effects.NewsPaper;
import com.brilano.dialog.effects.RotateBottom;
import com.brilano.dialog.effects.RotateLeft;
import com.brilano.dialog.effects.Shake;
import com.brilano.dialog.effects.SideFall;
import com.brilano.dialog.effects.SlideBottom;
import com.brilano.dialog.effects.SlideLeft;
import com.brilano.dialog.effects.SlideRight;
import com.brilano.dialog.effects.SlideTop;
import com.brilano.dialog.effects.Slit;

/**
 * 弹窗进场动画类型
 */
public enum Effectstype {
    Fadein(FadeIn.class),
    Slideleft(SlideLeft.class),
    Slidetop(SlideTop.class),
    SlideBottom(SlideBottom.class),
    Slideright(SlideRight.class),
    Fall(Fall.class),
    Newspager(NewsPaper.class),
    Fliph(FlipH.class),
    Flipv(FlipV.class),
    RotateBottom(RotateBottom.class),
    RotateLeft(RotateLeft.class),
    Slit(Slit.class),
    Shake(Shake.class),
    Sidefill(SideFall.class);

    private final Class<? extends BaseEffects> effectsClazz;

    Effectstype(Class<? extends BaseEffects> clazz) {
        effectsClazz = clazz;
    }

    public BaseEffects getAnimator() {
        try {
            return effectsClazz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
