/*
 * Shows a layout resource inside a themed Dialog anchored to the bottom of the screen at full
 * width. The constructor inflates the view once and makes it the dialog content. getView lets
 * callers reach its children, and setAnimation stores a window animation style that the next
 * showBottomView applies. dismissBottomView only dismisses a dialog that is showing.
 */
package com.brilano.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的自定义布局弹窗
 */
public class BottomView {
    private final Dialog mDialog;
    private final View mView;
    private int mAnimation = 0;

    public BottomView(Context context, int theme, int layoutRes) {
        mDialog = new Dialog(context, theme);
        mView = LayoutInflater.from(context).inflate(layoutRes, null);
        mDialog.setContentView(mView);
    }

    public void setAnimation(int animation) {
        mAnimation = animation;
    }

    public void showBottomView(boolean canceledOnTouchOutside) {
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Zero means no style was set, so the window keeps whatever animation the theme gives
            // it.
            if (mAnimation != 0) {
                window.setWindowAnimations(mAnimation);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        mDialog.show();
    }

    public void dismissBottomView() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public View getView() {
        return mView;
    }
}
