/*
 * An AppCompatImageView that draws itself into an offscreen layer bounded by RCHelper's mLayer,
 * and lets the helper paint over that layer before it reaches the canvas. The helper takes the
 * view's attributes in the constructor and is told about each size and drawable-state change.
 * setStrokeColor writes the helper's stroke color and redraws.
 */
package com.brilano.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brilano.rclayout.helper.RCAttrs;
import com.brilano.rclayout.helper.RCHelper;

/**
 * 圆角/圆形图片，按 RCAttrs 属性裁剪并描边
 */
public class RCImageView extends AppCompatImageView implements RCAttrs {
    private RCHelper mRCHelper;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRCHelper = new RCHelper();
        mRCHelper.initAttrs(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRCHelper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // Whatever onClipDraw paints after super.draw acts on this layer's pixels, and restore
        // then composites the layer onto the canvas.
        canvas.saveLayer(mRCHelper.mLayer, null);
        super.draw(canvas);
        mRCHelper.onClipDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The super constructor may call this before the helper exists.
        if (mRCHelper != null) {
            mRCHelper.drawableStateChanged(this);
        }
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        mRCHelper.mStrokeColor = strokeColor;
        invalidate();
    }
}
