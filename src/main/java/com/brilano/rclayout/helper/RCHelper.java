/*
 * Keeps the corner, stroke and clip settings of a rounded or circular view and turns them into
 * drawing on a canvas. initAttrs must run first, because it reads the styled attributes and
 * creates the paint, path, layer rect and region that the other methods reuse. onSizeChanged
 * stores the new size in mLayer and rebuilds the clip path from that size and the view's padding.
 * onClipDraw then erases, strokes and masks the canvas with that path. drawableStateChanged maps
 * the view's current states to a stroke color and hands it back to the view through its RCAttrs
 * setter.
 */
package com.brilano.rclayout.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.brilano.base.R;

import java.util.ArrayList;
import java.util.List;

public class RCHelper {
    /**
     * Read from stroke_color; when it is stateful, drawableStateChanged picks the stroke color
     * from it on each state change.
     */
    public ColorStateList mStrokeColorStateList;
    public int mStrokeColor;
    /**
     * Fallback for state lookups that match no entry: the list's default color, or white when
     * stroke_color is absent.
     */
    public int mDefaultStrokeColor;
    public int mRoundCorner;
    public boolean mRoundAsCircle = false;
    public boolean mChecked;
    public float mStrokeWidth;
    public boolean mClipBackground;
    public OnCheckedChangeListener mOnCheckedChangeListener;

    public Paint mPaint;
    public Path mClipPath;
    public RectF mLayer;
    public Region mAreaRegion;
    /**
     * Corner radii as x,y pairs in the order Path.addRoundRect takes them: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public float[] radii = new float[8];


    /**
     * 根据当前的控件状态更新描边颜色
     */
    public void drawableStateChanged(View view) {
        // Only a view that implements RCAttrs can receive the new color, so any other view is
        // ignored.
        if (!(view instanceof RCAttrs)) {
            return;
        }
        List<Integer> states_list = new ArrayList<>();
        if (view instanceof Checkable) {//是否是可选中的控件
            states_list.add(android.R.attr.state_checkable);
            if (((Checkable) view).isChecked()) {//是否已完成选中
                states_list.add(android.R.attr.state_checked);
            }
        }

        if (view.isEnabled()) {//可用状态，设置false变为不可用（变灰不可点击）
            states_list.add(android.R.attr.state_enabled);
        }
        if (view.isFocused()) {//是否已获取焦点
            states_list.add(android.R.attr.state_focused);
        }
        if (view.isPressed()) {//是否处于按压的状态
            states_list.add(android.R.attr.state_pressed);
        }

        if (view.isHovered()) {//是否光标悬停在控件上
            states_list.add(android.R.attr.state_hovered);
        }
        if (view.isSelected()) {//是否已选中
            states_list.add(android.R.attr.state_selected);
        }
        if (view.isActivated()) {
            states_list.add(android.R.attr.state_activated);
        }
        if (view.hasWindowFocus()) {
            states_list.add(android.R.attr.state_window_focused);
        }
        // A single-color list is not stateful, so no lookup is needed and the stroke color set in
        // initAttrs stays. For an enabled, pressed view with window focus the array is
        // {state_enabled, state_pressed, state_window_focused}, and getColorForState returns the
        // color of the first list entry whose states all appear in it, or mDefaultStrokeColor if
        // none match.
        if (mStrokeColorStateList != null && mStrokeColorStateList.isStateful()) {
            int[] temp_arr = new int[states_list.size()];
            for (int i = 0; i < states_list.size(); i++) {
                temp_arr[i] = states_list.get(i);
            }
            int cur_color = mStrokeColorStateList.getColorForState(temp_arr, mDefaultStrokeColor);
            ((RCAttrs) view).setStrokeColor(cur_color);
        }
    }

    public int getCorner() {
        return mRoundCorner;
    }

    public int setCorner(int corner) {
        return corner;
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        mRoundAsCircle = t.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        mStrokeColorStateList = t.getColorStateList(R.styleable.RCAttrs_stroke_color);
        if (mStrokeColorStateList != null) {
            mStrokeColor = mStrokeColorStateList.getDefaultColor();
            mDefaultStrokeColor = mStrokeColorStateList.getDefaultColor();
        } else {
            // Without stroke_color the stroke is drawn white.
            mStrokeColor = Color.WHITE;
            mDefaultStrokeColor = Color.WHITE;
        }
        // Defaults to 0, which makes onClipDraw skip both stroke steps.
        mStrokeWidth = t.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        mClipBackground = t.getBoolean(R.styleable.RCAttrs_clip_background, false);
        // corner
        mRoundCorner = t.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        // Each corner falls back to round_corner, so round_corner alone rounds all four. With
        // round_corner 10px and round_corner_top_left 0, radii becomes {0,0,10,10,10,10,10,10}.
        int roundCornerTopLeft = t.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, mRoundCorner);
        int roundCornerTopRight = t.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, mRoundCorner);
        int roundCornerBottomLeft = t.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, mRoundCorner);
        int roundCornerBottomRight = t.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, mRoundCorner);

        // Every attribute has been read into locals or fields, so the TypedArray can be released
        // before the radii are filled.
        t.recycle();

        radii[0] = radii[1] = roundCornerTopLeft;
        radii[2] = radii[3] = roundCornerTopRight;
        radii[4] = radii[5] = roundCornerBottomRight;
        radii[6] = radii[7] = roundCornerBottomLeft;

        // Created only here, so onSizeChanged, refreshRegion and onClipDraw hit null fields unless
        // initAttrs ran first.
        mLayer = new RectF();
        mClipPath = new Path();
        mAreaRegion = new Region();
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
    }

    /**
     * Draws on top of whatever the canvas already holds, using mClipPath as last built by
     * refreshRegion.
     */
    public void onClipDraw(Canvas canvas) {
        //after create stroke
        if (mStrokeWidth > 0) {
            //先用双倍宽度擦除路径边缘区域
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            mPaint.setColor(Color.WHITE);
            // The stroke is centered on the path, so twice the width reaches mStrokeWidth on each
            // side. With mStrokeWidth 4 the paint is 8 px wide and clears 4 px inside and 4 px
            // outside the edge.
            mPaint.setStrokeWidth(mStrokeWidth * 2);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mClipPath, mPaint);

            //描边
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // The width is still doubled from the erase step. The mask below removes the outer
            // half, which leaves a band mStrokeWidth wide just inside the path.
            mPaint.setColor(mStrokeColor);
            mPaint.setStyle(Paint.Style.STROKE);

            canvas.drawPath(mClipPath, mPaint);
        }
        //after create clip mask
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // Up to API 27 the path is filled with DST_IN, which keeps canvas pixels only where the
        // path covers them.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            //剪切出前面的绘制 DST IN
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(mClipPath, mPaint);
        } else {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            //整个区域减去裁剪路径，擦除路径之外的部分
            Path revert = new Path();
            // The rect spans the whole layer from the origin. With the path subtracted, it covers
            // exactly the area outside the clip shape, and DST_OUT clears that area.
            revert.addRect(0, 0, (int) mLayer.width(), (int)mLayer.height(), Path.Direction.CW);
            revert.op(mClipPath, Path.Op.DIFFERENCE);
            canvas.drawPath(revert, mPaint);
        }
    }

    /**
     * Must run before onClipDraw so that mLayer and the clip path match the view's current size.
     */
    public void onSizeChanged(View view, int w, int h) {
        mLayer.set(0, 0, w, h);
        refreshRegion(view);
    }

    public interface OnCheckedChangeListener {
        public void onCheckedChanged(View v, boolean checked);
    }

    /**
     * 根据尺寸和内边距重新计算裁剪路径和区域
     */
    public void refreshRegion(View view) {
        int w = (int) mLayer.width();
        int h = (int) mLayer.height();
        RectF bound = new RectF();
        bound.left = view.getPaddingLeft();
        bound.top = view.getPaddingTop();
        // The bound is the view minus its padding. A 200x100 view with 10 px padding on every side
        // gives (10,10)-(190,90).
        bound.right = w - view.getPaddingRight();
        bound.bottom = h - view.getPaddingBottom();

        mClipPath.reset();
        if (mRoundAsCircle) {
            // The radius is half the shorter side of the bound, 40 for that 180x80 bound. The
            // center comes from w/2 and h/2 with integer division, so it is the view's center
            // rather than the bound's.
            float radius = bound.width() < bound.height() ? bound.width() / 2 : bound.height() / 2;
            PointF center = new PointF(w / 2, h / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                mClipPath.addCircle(center.x, center.y, radius, Path.Direction.CW);
                mClipPath.moveTo(0, 0);
                mClipPath.moveTo(w, h);
            } else {
                // top + radius equals center.y, so this circle has the same center and radius as
                // the one in the older branch.
                float top = center.y - radius;
                mClipPath.moveTo(bound.left, top);
                mClipPath.addCircle(center.x, top + radius, radius, Path.Direction.CW);
            }


        } else {
            // Uses the per-corner radii from initAttrs; mRoundCorner is only their fallback there.
            mClipPath.addRoundRect(bound, radii, Path.Direction.CW);
        }
        // Intersecting with the padded bounds keeps the stored region out of the padding.
        Region clip = new Region((int) bound.left, (int) bound.top, (int) bound.right, (int) bound.bottom);
        mAreaRegion.setPath(mClipPath, clip);
    }
}
