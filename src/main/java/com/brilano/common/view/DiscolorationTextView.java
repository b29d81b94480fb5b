/*
 * Builds a TextView whose full text gets up to two substrings recolored and made tappable, each
 * tap forwarded to one of the two OnViewClickListener callbacks. Each constructor calls init,
 * which reads the color, both substrings and the full text from XML attributes and, when enough of
 * them are set, passes them to setColor; setColor can also be called directly at any time.
 * setColor wraps the first occurrence of each substring in a ClickableSpan plus a
 * ForegroundColorSpan, and installs LinkMovementMethod so taps reach those spans. The listener
 * field is read only when a tap happens, so it can be set before or after setColor.
 */
package com.brilano.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brilano.common.R;
import com.brilano.utils.StringUtils;

/**
 * 变色TextView
 */
public class DiscolorationTextView extends AppCompatTextView {
    //变色颜色
    private int mDiscolorationColor = 0;
    //变色字体1
    private String mDiscolorationText1 = null;
    //变色字体2
    private String mDiscolorationText2 = null;
    //所有字符串
    private String mDiscolorationAllText = null;
    //点击监听
    private OnViewClickListener onViewClickListener;

    public DiscolorationTextView(Context context) {
        super(context);
        // With no attribute set every field keeps its default, so init styles nothing and the text
        // is left to the caller.
        init(null);
    }

    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DiscolorationTextView);
            // When attrs are present but the color attribute is missing the default is white,
            // which is nonzero, so styling still proceeds; an explicit color of 0 (fully
            // transparent black) turns styling off.
            mDiscolorationColor = typedArray.getColor(R.styleable.DiscolorationTextView_discoloration_color, Color.WHITE);
            mDiscolorationText1 = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_color_text1);
            mDiscolorationText2 = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_color_text2);
            mDiscolorationAllText = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_all_text);
            typedArray.recycle();
        }
        // 判断所有字符串和变色字符串是否为空
        if (!TextUtils.isEmpty(mDiscolorationAllText) && (!TextUtils.isEmpty(mDiscolorationText1) || !TextUtils.isEmpty(mDiscolorationText2))) {
            // 判断是否需要变色
            if (mDiscolorationColor != 0) {
                // Styling needs the full text plus at least one substring; with only text2 set,
                // for example, setColor skips the empty text1 and styles text2 alone.
                setColor(mDiscolorationAllText, mDiscolorationText1, mDiscolorationText2, mDiscolorationColor);
            }
        }
    }
    /**
     * 变色的文字
     *
     * @param allText   全部的文字数值
     * @param text1     需要点击的文字一
     * @param text2     需要点击的文字二
     * @param textColor 变色的颜色
     */
    public void setColor(String allText, String text1, String text2, int textColor) {
        // Precondition: allText must be non-null and contain each non-empty substring, because the
        // indexOf result is used directly as the span start.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allText);
        if (!StringUtils.isEmpty(text1)) {
            int text1Len = text1.length();
            // indexOf finds the first occurrence only; if text1 is "ab" and allText is "ab-ab",
            // only the range 0 to 2 is styled.
            int text1Start = allText.indexOf(text1);
            // End is exclusive: text1 "terms" found at index 4 gives the span range [4, 9).
            int text1End = text1Start + text1Len;
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onViewClickListener != null) {
                        onViewClickListener.onClickView1();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Replaces the default ClickableSpan look, which underlines the text, with the
                    // paint's link color and no underline.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, text1Start, text1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (!StringUtils.isEmpty(text1)) {
                // Colors the same [start, end) range as the clickable span above.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), allText.indexOf(text1), text1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 判断变色文字2不为空
        if (!StringUtils.isEmpty(text2)) {
            int text2Len = text2.length();
            // text2 is located independently of text1, so the two ranges may overlap.
            int text2Start = allText.indexOf(text2);
            int text2End = text2Start + text2Len;
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onViewClickListener != null) {
                        // With no listener set the tap does nothing.
                        onViewClickListener.onClickView2();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, text2Start, text2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!StringUtils.isEmpty(text2)) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), allText.indexOf(text2), text2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明，否则会一直出现高亮
        // Without LinkMovementMethod, taps on the text would not reach ClickableSpan.onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        // The spans live only in this text, so a later setText call replaces them.
        setText(spannableStringBuilder);
    }

    public void setOnViewClickListener(OnViewClickListener onClickListener) {
        this.onViewClickListener = onClickListener;
    }

    /**
     * Callbacks for taps on the first and the second substring respectively.
     */
    public interface OnViewClickListener {
        void onClickView1();

        void onClickView2();
    }

    public DiscolorationTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DiscolorationTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
