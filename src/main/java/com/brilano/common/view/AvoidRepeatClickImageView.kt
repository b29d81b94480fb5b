/*
 * Image view whose click listeners are throttled by AvoidRepeatClickListener.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 防重复点击的AppCompatImageView
 */
class AvoidRepeatClickImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun setOnClickListener(listener: OnClickListener?) {
        // A null listener stays null, so clearing still works; each call wraps anew with fresh
        // timing.
        super.setOnClickListener(AvoidRepeatClickListener.wrap(listener))
    }
}
