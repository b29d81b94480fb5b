/*
 * An AppCompatEditText that passes each text change, as the full text after the change, and each
 * focus change to replaceable Kotlin callbacks. Both listeners are attached once in init. The
 * callbacks start as no-op lambdas, so events that arrive before a callback is set are dropped.
 * onDestroy detaches both listeners.
 */
package com.brilano.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 输入框：内容变化与焦点变化回调
 */
class ChangeEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var onChangeTextCallback: (String) -> Unit = {}
    private var onFocusCallback: (Boolean) -> Unit = {}

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is reported as an empty string, so the callback always gets non-null
            // text.
            onChangeTextCallback.invoke(s?.toString() ?: "")
        }
    }

    init {
        addTextChangedListener(mTextWatcher)
        setOnFocusChangeListener { _, hasFocus -> onFocusCallback.invoke(hasFocus) }
    }

    fun setOnChangeTextCallback(callback: (String) -> Unit) {
        onChangeTextCallback = callback
    }

    fun setOnFocusCallback(callback: (Boolean) -> Unit) {
        onFocusCallback = callback
    }

    fun onDestroy() {
        removeTextChangedListener(mTextWatcher)
        onFocusChangeListener = null
    }
}
