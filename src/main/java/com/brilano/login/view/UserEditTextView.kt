/*
 * An input row with an optional icon, a focus underline and a send-code label that counts down.
 * initView copies the UserEditTextView attributes into the binding. initListener routes text
 * changes to onCallback and focus changes to the underline colour. A click on the send-code label
 * calls onSendCodeCallback only while no countdown is running. startTimer begins a 60-second
 * countdown, which a DelayHandler drives with one updateTimeCode call per second, and onDestroy
 * drops any pending ticks.
 */
package com.brilano.login.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.login.R
import com.brilano.login.databinding.ViewUserEditViewBinding
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout
import java.lang.ref.WeakReference

/**
 * 用户输入View
 */
class UserEditTextView : BaseLinearLayout<ViewUserEditViewBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    var onCallback: (Boolean) -> Unit = {}

    var onSendCodeCallback: () -> Unit = {}

    fun setText(text:String?) {
        binding.tvContent.setText(StringUtils.getNotNullParam(text))
    }

    fun getText(): String {
        return (binding.tvContent.text?:"").toString()
    }

    /**
     * Empty means null or zero-length text, so whitespace still counts as content.
     */
    fun isEmpty(): Boolean {
        val text = getText()
        return TextUtils.isEmpty(text)
    }

    override fun createView(): ViewUserEditViewBinding {
        val inflater = LayoutInflater.from(context)
        return ViewUserEditViewBinding.inflate(inflater, this, true)
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
        var defaultText = ""
        var defaultHint = ""
        var isFocus = false
        var isCode = false
        var iconId = 0
        attrs?.let {
            val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.UserEditTextView)
            typedArray?.let {
                iconId = typedArray.getResourceId(R.styleable.UserEditTextView_icon_resId, 0)
                isFocus = typedArray.getBoolean(R.styleable.UserEditTextView_is_focus, false)
                isCode = typedArray.getBoolean(R.styleable.UserEditTextView_is_code, false)
                defaultHint = typedArray.getString(R.styleable.UserEditTextView_text_hint)?:""
                defaultText = typedArray.getString(R.styleable.UserEditTextView_text_content)?:""
                typedArray.recycle()
            }
        }
        binding.tvContent.hint = StringUtils.getNotNullParam(defaultHint)
        binding.tvContent.setText(StringUtils.getNotNullParam(defaultText))

        // A resource id of 0 means no icon attribute was set, so the icon is hidden.
        if(iconId == 0) {
            binding.ivIcon.hasGone()
        } else {
            binding.ivIcon.setImageResource(iconId)
        }
        //判断是否需要显示验证码
        if(isCode) {
            binding.tvSendCode.hasVisibility()
        } else {
            binding.tvSendCode.hasGone()
        }
        updateFocusUI(isFocus)
    }

    override fun initListener() {
        // onCallback receives true when the changed text is not empty and false when it is.
        binding.tvContent.setOnChangeTextCallback { text ->
            onCallback.invoke(!StringUtils.isEmpty(text))
        }
        binding.tvContent.setOnFocusCallback { isFocus ->
            updateFocusUI(isFocus) //改变焦点UI
        }

        binding.tvSendCode.setOnClickListener {
            // The handler is created here, before onSendCodeCallback runs, so a startTimer call
            // made from that callback has a handler to schedule ticks on. The no-argument Handler
            // binds to the Looper of the thread that builds it.
            if (mTimeHandler == null) {
                mTimeHandler = DelayHandler(this)
            }

            if(isCanSendCode()) {
                onSendCodeCallback.invoke()
            }
        }
    }

    /**
     * 是否可以发送验证码
     * @return Boolean
     */
    private fun isCanSendCode() : Boolean {
        // The counter sits at DELAY_TIME_SUM only while no countdown runs, so clicks during a
        // countdown are ignored.
        return mTimeSum == DELAY_TIME_SUM
    }

    private fun updateFocusUI(isFocus: Boolean) {
        if(isFocus) {
            binding.viewFocusLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF3530))
        } else {
            binding.viewFocusLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_E5E5E5))
        }
    }


    /**
     * 运行倒计时
     */
    fun startTimer() {
        // Calls made during a countdown do nothing, so only one chain of ticks runs at a time.
        if (mTimeSum == DELAY_TIME_SUM) {
            updateTimeCode()
        }
    }

    /**
     * 更新倒计时
     */
    private fun updateTimeCode() {
        // Trace: the first call takes mTimeSum from 60 to 59, shows "59s后重新获取" and schedules a
        // tick in 1000 ms. Each tick repeats this step down to 0. The tick after that resets the
        // counter to 60 and restores the send_code text, so the label returns about 60 seconds
        // after the start.
        if (mTimeSum <= 0) {
            if (null != mTimeHandler) {
                mTimeHandler?.removeMessages(DELAY_TIME_WHAT)
            }
            mTimeSum = DELAY_TIME_SUM
            binding.tvSendCode.text = context.getString(R.string.send_code)
        } else {
            mTimeSum--
            if (null != mTimeHandler) {
                mTimeHandler?.sendEmptyMessageDelayed(DELAY_TIME_WHAT, DELAY_TIME)
            }
            binding.tvSendCode.text = StringUtils.getStringBuilder().append(mTimeSum).append("s后重新获取").toString()
        }
    }

    /**
     * DelayHandler
     * Handler
     * 用于触发间隔1秒进行相关的操作
     */
    private class DelayHandler(baseView: UserEditTextView) : Handler() {

        /**
         * The view is held weakly so a queued message does not keep a detached view alive. A tick
         * that arrives after the view has been collected is dropped.
         */
        private val mBaseView: WeakReference<UserEditTextView> = WeakReference(baseView)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val baseBtn = mBaseView.get()
            if (msg.what == DELAY_TIME_WHAT && null != baseBtn) {
                baseBtn.updateTimeCode()
            }
        }
    }

    private var mTimeHandler: DelayHandler? = null

    /**
     * Counts the seconds left, and equals DELAY_TIME_SUM whenever no countdown is running.
     */
    private var mTimeSum = DELAY_TIME_SUM

    //60秒获取验证码
    companion object {
        const val DELAY_TIME_SUM = 60

        //1秒延迟
        const val DELAY_TIME:Long = 1000

        //定时获取验证码
        const val DELAY_TIME_WHAT = 2
    }

    fun onDestroy() {
        // Removing every queued message stops any further tick from reaching updateTimeCode once
        // the view is torn down.
        mTimeHandler?.removeCallbacksAndMessages(null)
        mTimeHandler = null
        binding.tvContent.onDestroy()
    }
}
