/*
 * RelativeLayout that throttles repeated clicks through AvoidRepeatClickListener.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * 防重复点击的RelativeLayout
 */
class AvoidRepeatClickRelativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    override fun setOnClickListener(listener: OnClickListener?) {
        // Every listener set here is wrapped, so the throttle applies per view; null is passed on
        // unwrapped.
        super.setOnClickListener(AvoidRepeatClickListener.wrap(listener))
    }
}
