/*
 * Wraps a non-dimming Dialog showing the loading layout behind a SoftReference so callers can
 * show, dismiss and configure it. Every method first fetches the dialog from the reference and
 * does nothing once the garbage collector has cleared it; isDestroy reports that case.
 */
package com.brilano.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.brilano.base.R;

import java.lang.ref.SoftReference;

public class CustomWaitDialog {
    /**
     * Held softly, so the dialog may be reclaimed under memory pressure, after which show and the
     * other calls do nothing.
     */
    private final SoftReference<Dialog> dialogReference;

    public CustomWaitDialog(Context context) {
        // The local variable keeps the dialog strongly reachable while the constructor configures
        // it.
        Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialogReference = new SoftReference<>(dialog);
        dialog.setContentView(R.layout.loading);
        //点击外部是否可以消失
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // FLAG_DIM_BEHIND with dimAmount 0 turns dimming on at zero strength, so content behind
        // stays fully visible.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void dismiss() {
        Dialog dialog = dialogReference.get();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isDestroy() {
        return dialogReference.get() == null;
    }

    public boolean isShowing() {
        Dialog dialog = dialogReference.get();
        if (dialog != null) {
            return dialog.isShowing();
        }
        // A reclaimed dialog counts as not showing.
        return false;
    }

    public void setCanceledOnTouchOutside(boolean canCanceled) {
        Dialog dialog = dialogReference.get();
        if (dialog != null) {
            // Sets back-key and outside-touch cancelling together; the constructor leaves
            // cancelable at the Dialog default.
            dialog.setCancelable(canCanceled);
            dialog.setCanceledOnTouchOutside(canCanceled);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        Dialog dialog = dialogReference.get();
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }

    public void show() {
        Dialog dialog = dialogReference.get();
        if (dialog != null) {
            dialog.show();
        }
    }

}
