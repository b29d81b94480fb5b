/*
 * Converts between dp, sp and pixel values using the display density, and makes a TextView show
 * collapsible text. getLastIndexForLimit measures the text with a StaticLayout whose width is the
 * screen width minus 66dp, using dip2px for that margin. Text longer than maxLine lines starts
 * truncated, ending in "...全文", and each click switches between that form and the full text ending
 * in "收起". The view's selected flag records which form is shown, so nothing else should change
 * that flag on the same view.
 */
package com.brilano.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class DisplayUtil {

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     * @param context
     * @param dpValue （DisplayMetrics类中属性density）
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 大于max显示收起 小于max显示全文
     * @param context
     * @param textView
     * @param maxLine
     */
    public static void getLastIndexForLimit(Context context, final TextView textView, int maxLine, String text) {
        //获取textpaint
        TextPaint textPaint = textView.getPaint();
        //获取一行的lineWidth
        int lineWidth = context.getResources().getDisplayMetrics().widthPixels - dip2px(context, 66);
        //通过内容和宽度获取staticLayout
        StaticLayout staticLayout = new StaticLayout(text,textPaint,lineWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        //判断行数是否大于最大行数
        int lineCount = staticLayout.getLineCount();
        // lineCount comes from the measured layout, not the view's own width, so the result
        // depends on the view really spanning the screen minus 66dp.
        if(lineCount>maxLine){//如果行数大于最大行数则进行缩略显示并标注展开

            //展开
            String open = text + "    收起";
            // Only the last two characters, "收起", are coloured; the four spaces keep them apart
            // from the text.
            final SpannableString notElipseString = new SpannableString(open);
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#017AFF")),
                    open.length() - 2, open.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            //获取展开小于最大行数的indexEnd结束位置
            int lastCharShown = staticLayout.getLineStart(maxLine);
            // Drops the last character of the visible lines plus two more, to make room for the
            // suffix. For example, if line maxLine starts at char 100, index is 97 and chars 0 to
            // 96 are kept.
            int index = lastCharShown - 1 - 2;

            //不展开超过两个字符串的替换
            String notOpen = text.substring(0, index) + "..." + "全文";
            final SpannableString elipseString = new SpannableString(notOpen);
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#017AFF")),
                    notOpen.length() - 2, notOpen.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The truncated form is shown first; the selected flag set after the listener marks
            // this state.
            textView.setText(elipseString);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected means the truncated text is showing, so a click expands it and
                    // clears the flag; otherwise it collapses it again.
                    if(v.isSelected()){
                        textView.setText(notElipseString);
                        textView.setSelected(false);
                    }else{
                        textView.setText(elipseString);
                        textView.setSelected(true);
                    }
                }
            });
            textView.setSelected(true);
        }else{//如果小于最大行数则正常显示内容 无点击事件

            textView.setText(text);
            // Removes any toggle listener that an earlier call with longer text set on this same
            // view.
            textView.setOnClickListener(null);
        }
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param pxValue （DisplayMetrics类中属性density）
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 28px at density 2.75 gives 10.18 + 0.5, which
        // becomes 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param pxValue （DisplayMetrics类中属性scaledDensity）
     * @return
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity also carries the user's font-size setting, so sp conversions change with
        // it while dp conversions do not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue （DisplayMetrics类中属性scaledDensity）
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
