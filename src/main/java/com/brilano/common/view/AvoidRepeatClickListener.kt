/*
 * Ignores taps that follow the last accepted tap by under CLICK_INTERVAL ms, timing each wrapper
 * on its own.
 */
package com.brilano.common.view

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：同一控件两次点击间隔不足 CLICK_INTERVAL 毫秒时忽略后一次
 */
class AvoidRepeatClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private var mLastClickTime = -CLICK_INTERVAL

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Starting from -500 lets the first tap pass. With taps at 1000, 1300 and 1600, the 1300
        // tap is dropped, and since drops don't move the clock, 1600 passes.
        if (now - mLastClickTime < CLICK_INTERVAL) {
            return
        }
        mLastClickTime = now
        listener.onClick(view)
    }

    companion object {
        const val CLICK_INTERVAL = 500L

        fun wrap(listener: View.OnClickListener?): View.OnClickListener? =
            listener?.let { AvoidRepeatClickListener(it) }
    }
}
