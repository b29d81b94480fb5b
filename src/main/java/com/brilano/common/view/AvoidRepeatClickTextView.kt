/*
 * Text view whose click listeners ignore a second tap within 500 ms.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 防重复点击的AppCompatTextView
 */
class AvoidRepeatClickTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun setOnClickListener(listener: OnClickListener?) {
        // Each wrapper keeps its own last-click time, so taps on other views are not throttled.
        super.setOnClickListener(AvoidRepeatClickListener.wrap(listener))
    }
}
