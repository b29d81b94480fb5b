/*
 * Shows a dialog built from the dialog_toast layout and closes it by itself TIME_DELAY ms later.
 * Both show overloads close a dialog that is still showing, remember the context, create one
 * DelayHandler if none exists, build the dialog through dialogShow and post message 0x02 with a
 * delay. When that message arrives, DelayHandler calls dismiss only while the remembered context
 * is an activity that is not finishing. dismiss drops the builder and the handler, so the next
 * show creates a fresh handler.
 */
package com.brilano.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brilano.base.R
import com.brilano.dialog.Effectstype
import com.brilano.dialog.NiftyDialogBuilder
import com.brilano.view.DiscolorationTextView
import java.lang.ref.WeakReference

/**
 * Shows a toast-style dialog that closes itself TIME_DELAY ms after either show through
 * DelayHandler.
 */
class ToastDialogUtils {
    /**
     * Set by dialogShow from its position argument and kept on the instance, so a position outside
     * 1..14 reuses the last effect, which is null on first use.
     */
    private var effect: Effectstype? = null
    /**
     * Reaches the current dialog without owning it; dismiss and the first show overload go through
     * this reference.
     */
    private var weakDialog: WeakReference<NiftyDialogBuilder>? = null
    /**
     * Strong reference that keeps the current builder alive while it is shown; dismiss clears it.
     */
    private var mNiftyDialogBuilder: NiftyDialogBuilder? = null
    /**
     * Created lazily by show and discarded by dismiss; it holds only a weak reference back to this
     * object.
     */
    private var mHandler: DelayHandler? = null
    /**
     * Context from the last show; DelayHandler inspects it, and once onDestroy clears it the
     * delayed message does nothing.
     */
    private var mContext: Context? = null
    /**
     * The tv_content view of the inflated layout; show(context, text) writes the message into it.
     */
    private var mTvContent: DiscolorationTextView? = null

    @SuppressLint("CheckResult")
    private fun dialogShow(
        context: Context,
        position: Int,
        view: View,
        cancel: Boolean
    ): NiftyDialogBuilder {
        var niftyDialog = NiftyDialogBuilder(context, R.style.dialog_untran)
        // Maps position to an animation; both show overloads pass 1, which selects Fadein.
        when (position) {
            1 -> effect = Effectstype.Fadein
            2 -> effect = Effectstype.Slideright
            3 -> effect = Effectstype.Slideleft
            4 -> effect = Effectstype.Slidetop
            5 -> effect = Effectstype.SlideBottom
            6 -> effect = Effectstype.Newspager
            7 -> effect = Effectstype.Fall
            8 -> effect = Effectstype.Sidefill
            9 -> effect = Effectstype.Fliph
            10 -> effect = Effectstype.Flipv
            11 -> effect = Effectstype.RotateBottom
            12 -> effect = Effectstype.RotateLeft
            13 -> effect = Effectstype.Slit
            14 -> effect = Effectstype.Shake
            else -> {
            }
        }
        // The animation runs for 400 ms, and the dialog is shown before it is returned.
        niftyDialog.withDuration(400).withEffect(effect)
            .isCancelableOnTouchOutside(cancel).setCustomView(view, context).show()
        return niftyDialog
    }

    /**
     * Removing all pending messages keeps a queued auto-close from firing after a manual close.
     */
    fun dismiss() {
        weakDialog?.get()?.run {
            dismiss()
        }
        mNiftyDialogBuilder = null
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    fun onDestroy() {
        mContext = null
    }

    /**
     * Shows the layout without setting any text; cancelable only controls the back-key handling
     * below.
     */
    fun show(context: Context, cancelable: Boolean = false) {
        weakDialog?.get()?.run {
            if (isShowing) {
                dismiss()
            }
        }
        mContext = context
        if (mHandler == null) {
            mHandler = DelayHandler(this)
        }
        var view: View = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null)
        mNiftyDialogBuilder = dialogShow(context, 1, view, true)
        weakDialog = WeakReference(mNiftyDialogBuilder)
        // A back-key press with cancelable true closes the dialog, finishes an activity context
        // and clears the context; returning false leaves the key unconsumed.
        weakDialog?.get()?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && cancelable) {
                dismiss()
                mHandler?.removeCallbacksAndMessages(null)
                when (context) {
                    is AppCompatActivity -> context.finish()
                    is Fragment -> context.activity?.finish()
                }
                onDestroy()
            }
            return@setOnKeyListener false
        }
        // Schedules the automatic close after TIME_DELAY, which is 3000 ms.
        mHandler?.sendEmptyMessageDelayed(0x02, TIME_DELAY)
    }

    fun show(context: Context, text: String) {
        // Checks the strong reference, where the other overload checks weakDialog.
        mNiftyDialogBuilder?.run {
            if (isShowing) {
                dismiss()
            }
        }
        mContext = context
        if (mHandler == null) {
            mHandler = DelayHandler(this)
        }
        var view: View = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null)
        mTvContent = view.findViewById(R.id.tv_content)
        mTvContent?.text = text
        mNiftyDialogBuilder = dialogShow(context, 1, view, true)
        weakDialog = WeakReference(mNiftyDialogBuilder)
        mHandler?.sendEmptyMessageDelayed(0x02, TIME_DELAY)
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
     * show must run on a thread that has a Looper.
     */
    private class DelayHandler(toastDialogUtils: ToastDialogUtils) : Handler() {
        private val mToastDialogUtilsReference: WeakReference<ToastDialogUtils>

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Nothing happens once the utility object has been garbage-collected.
            val toastDialogUtils = mToastDialogUtilsReference.get() ?: return
            // A null context, or a context of any other type, leaves the dialog open.
            toastDialogUtils.mContext?.let {
                when (it) {
                    is AppCompatActivity -> if (!it.isFinishing) {
                        toastDialogUtils.dismiss()
                    }
                    is Fragment -> it.activity?.run {
                        if (!isFinishing) {
                            toastDialogUtils.dismiss()
                        }
                    }
                }
            }

        }

        init {
            mToastDialogUtilsReference = WeakReference(toastDialogUtils)
        }
    }

    companion object {
        const val TIME_DELAY = 3000L

        fun newInstance(): ToastDialogUtils {
            return ToastDialogUtils()
        }
    }
}
