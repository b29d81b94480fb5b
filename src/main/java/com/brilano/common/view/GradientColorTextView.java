/*
 * Draws its text as one line centered in the view, filled with a horizontal two-color gradient, in
 * place of the normal TextView drawing. Start and end colors come from XML attributes in init or
 * from the setters, each of which invalidates so onDraw rebuilds the gradient with the new values.
 * onDraw measures the text bounds, creates a LinearGradient spanning the measured width, sets it
 * on the view's own paint or clears it when gradient is off, and places the text by those bounds
 * with a vertical lift that depends on whether the text holds any CJK ideograph.
 */
package com.brilano.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.brilano.common.R;
import com.brilano.utils.DisplayUtil;

/**
 * 渐变色TextView
 */
public class GradientColorTextView extends AppCompatTextView {
    private int mViewWidth = 0;
    private Paint mPaint;
    private Rect mTextBound = new Rect();//文本屏幕属性
    private LinearGradient mLinearGradient;
    /**
     * These field defaults apply only when attrs is null; with attrs, init overwrites them using
     * different default colors.
     */
    private int mStartColor = Color.parseColor("#09F9D1");
    private int mEndColor = Color.parseColor("#FB53BA");
    private boolean mIsNeedGradient = true;
    /**
     * Lift in dp subtracted from the baseline for text that contains a CJK ideograph.
     */
    private float mPaddingBottom = 1f;

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.GradientColorTextView);
            mStartColor = array.getColor(R.styleable.GradientColorTextView_start_text_color, Color.parseColor("#FF9966"));
            mEndColor = array.getColor(R.styleable.GradientColorTextView_end_text_color, Color.parseColor("#FF5E62"));
            // Read as a float in dp and converted to pixels in onDraw through DisplayUtil.dip2px.
            mPaddingBottom = array.getFloat(R.styleable.GradientColorTextView_padding_bottom, 1);
            array.recycle();
        }
    }

    private boolean isChinese(char c){
        // Covers the common CJK Unified Ideographs; Latin letters, digits and CJK punctuation fall
        // outside.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /**
     * True if any character is in that range: "VIP会员" returns true, "VIP" false, and null false.
     */
    private boolean isChinese(String text){
        if (text == null){
            return false;
        }
        char[] charArray = text.toCharArray();
        for (char ch : charArray) {
            if (isChinese(ch)){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Read on every draw so the gradient always spans the current width.
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String tipText = getText().toString();
        // Bounds are the tight box of the drawn glyphs, not the line height, so centering follows
        // the visible glyph size.
        mPaint.getTextBounds(tipText, 0, tipText.length(), mTextBound);
        //开始颜色和结束颜色的水平渐变
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{mStartColor, mEndColor},
                null, Shader.TileMode.REPEAT);
        // The shader stays on the view's own paint; with gradient off it is cleared so the text
        // uses the paint's plain color.
        mPaint.setShader(mIsNeedGradient ? mLinearGradient : null);

        if (isChinese(tipText)){
            // Integer math: view width 300 and text bounds width 100 give x = 150 - 50 = 100; y is
            // the middle plus half the glyph height, placing the baseline near the glyph bottom,
            // then raised by mPaddingBottom dp.
            canvas.drawText(tipText, getMeasuredWidth() / 2 - mTextBound.width() / 2,
                    getMeasuredHeight() / 2 + mTextBound.height() / 2 - DisplayUtil.dip2px(getContext(), mPaddingBottom), mPaint);
        }else {
            // Text with no CJK ideograph uses a fixed 0.5 dp lift instead of mPaddingBottom.
            canvas.drawText(tipText, getMeasuredWidth() / 2 - mTextBound.width() / 2,
                    getMeasuredHeight() / 2 + mTextBound.height() / 2 - DisplayUtil.dip2px(getContext(), 0.5f), mPaint);
        }
    }

    /**
     * 设置结束结束颜色
     */
    public void setEndColor(@ColorInt int endColor) {
        // 0 is treated as unset and ignored, so fully transparent black cannot be chosen here.
        if (endColor == 0){
            return;
        }
        this.mEndColor = endColor;
        invalidate();
    }

    /**
     * 设置渐变色
     */
    public void setGradientColor(@ColorInt int startColor, @ColorInt int endColor){
        // If either color is 0, neither color is changed.
        if (startColor == 0 || endColor == 0){
            return;
        }
        this.mStartColor = startColor;
        this.mEndColor = endColor;
        invalidate();
    }

    /**
     * 设置是否需要渐变色
     */
    public void setNeedGradient(boolean isNeedGradient) {
        // Only toggles whether onDraw attaches the gradient; both colors are kept.
        this.mIsNeedGradient = isNeedGradient;
        invalidate();
    }

    /**
     * 设置开始颜色
     */
    public void setStartColor(@ColorInt int startColor) {
        if (startColor == 0){
            return;
        }
        this.mStartColor = startColor;
        invalidate();
    }

    /**
     * 设置两个相同的颜色
     */
    public void setGradientColor(@ColorInt int color) {
        // Equal start and end colors give a solid fill through the same shader path.
        if (color == 0){
            return;
        }
        this.mStartColor = color;
        this.mEndColor = color;
        invalidate();
    }
}
