/*
 * Shows a text label whose background switches between a selected and an unselected drawable. The
 * initial text and state come from the UserButtonView XML attributes. createView inflates the
 * binding into this layout, initView then fills it, and updateUI can be called later to change the
 * state.
 */
package com.brilano.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.login.R
import com.brilano.login.databinding.ViewUserButtonViewBinding
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class UserButtonView: BaseLinearLayout<ViewUserButtonViewBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    var onCallback: (Boolean) -> Unit = {}

    fun setText(text:String?) {
        binding.tvContent.text = StringUtils.getNotNullParam(text)
    }

    fun getText(): String {
        // A null text reads back as an empty string.
        return (binding.tvContent.text?:"").toString()
    }

    override fun createView(): ViewUserButtonViewBinding {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToRoot set to true adds the inflated layout as this view's
        // children.
        return ViewUserButtonViewBinding.inflate(inflater, this, true)
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
        var defaultText = ""
        var isSelect = false
        // Without attributes the label starts empty and in the unselected state.
        attrs?.let {
            val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.UserButtonView)
            typedArray?.let {
                isSelect = typedArray.getBoolean(R.styleable.UserButtonView_is_select, false)
                defaultText = typedArray.getString(R.styleable.UserButtonView_user_text)?:""
                // The TypedArray is recycled only after both values are read, so it must not be
                // used afterwards.
                typedArray.recycle()
            }
        }
        binding.tvContent.text = StringUtils.getNotNullParam(defaultText)
        updateUI(isSelect)
    }

    fun updateUI(isSelect: Boolean) {
        if (isSelect) {
            binding.tvContent.setBackgroundResource(R.drawable.button_select_ground)
        } else {
            binding.tvContent.setBackgroundResource(R.drawable.button_unselect_ground)
        }
    }
}
