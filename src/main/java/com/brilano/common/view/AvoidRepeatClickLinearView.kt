/*
 * LinearLayout whose click listeners pass through the repeat-click throttle.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 防重复点击的LinearLayout
 */
class AvoidRepeatClickLinearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    override fun setOnClickListener(listener: OnClickListener?) {
        // Each call makes a fresh wrapper with its own timer; null passes through unchanged.
        super.setOnClickListener(AvoidRepeatClickListener.wrap(listener))
    }
}
