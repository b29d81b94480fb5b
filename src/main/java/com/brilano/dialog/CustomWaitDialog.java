package com.brilano.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.brilano.base.R;

import java.lang.ref.SoftReference;

/**
 * Holds the Dialog only through a SoftReference. Every method does nothing once the reference has
 * been cleared.
 */
public class CustomWaitDialog {
    private final SoftReference<Dialog> wakeDialog;

    public CustomWaitDialog(Context context) {
        Dialog mDialog = new Dialog(context, R.style.common_dialog);
        wakeDialog = new SoftReference<>(mDialog);
        mDialog.setContentView(R.layout.loading);
        //点击外部是否可以消失
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // FLAG_DIM_BEHIND is set, but with dimAmount 0 the background is not darkened.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void dismiss() {
        Dialog dialog = wakeDialog.get();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * True once the soft reference has been cleared.
     */
    public boolean isDestroy() {
        return wakeDialog.get() == null;
    }

    public boolean isShowing() {
        Dialog dialog = wakeDialog.get();
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void setCanceledOnTouchOutside(boolean canCanceled) {
        Dialog dialog = wakeDialog.get();
        if (dialog != null) {
            // Also controls cancelling with the back key, not just outside touches.
            dialog.setCancelable(canCanceled);
            dialog.setCanceledOnTouchOutside(canCanceled);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        Dialog dialog = wakeDialog.get();
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }

    public void show() {
        Dialog dialog = wakeDialog.get();
        if (dialog != null) {
            dialog.show();
        }
    }

}
