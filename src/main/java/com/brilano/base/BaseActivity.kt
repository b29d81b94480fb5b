/*
 * Base activity built on ViewBinding whose onCreate runs a fixed order: router injection, binding
 * creation and setContentView, onCreateViewFront, optional delayed-data scheduling, status bar
 * setup, optional EventBus registration, then initActivity and initListener. Delayed work goes
 * through a DelayHandler that holds the activity weakly and picks getDelayData or
 * getCustomDelayData by message code. onDestroy clears pending messages, dismisses the wait
 * dialog, removes the activity from ActivityStackManager and unregisters from EventBus. onResume
 * calls onFirstResume on the first call and onNoFirstResume on every later call. Any configuration
 * change delivered to onConfigurationChanged restarts the app process.
 */
package com.brilano.base

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.brilano.dialog.CustomWaitDialog
import com.brilano.entity.EventEmptyEntity
import com.brilano.router.KRouter
import com.brilano.utils.immersive
import com.brilano.utils.setActionBarTransparent
import com.jakewharton.processphoenix.ProcessPhoenix
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    companion object {
        /**
         * DelayHandler maps code 1 to getDelayData and code 2 to getCustomDelayData; BaseFragment
         * reuses both codes.
         */
        const val DELAY_CODE = 1
        const val CUSTOM_DELAY_CODE = 2
        /**
         * Delay in milliseconds used for the initial load when isInitDelayData returns true.
         */
        const val DELAY_TIME = 500L
    }

    protected var mBinding: VB? = null
    private var mCustomWaitDialog: CustomWaitDialog? = null
    private var mDelayHandler: DelayHandler? = null
    var mIsInitHaveResult = false
    /**
     * Stays true until the first onResume, which then sets it to false.
     */
    private var mIsOnFirstResume = true

    /**
     * 创建View
     */
    abstract fun createView(layoutInflater: LayoutInflater): VB

    /**
     * 获取类名
     */
    abstract fun getClassName(): String

    /**
     * 初始化
     */
    abstract fun initActivity(savedInstanceState: Bundle?)

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 设置布局后回调
     */
    open fun onCreateViewFront() {}

    /**
     * 是否在状态栏重创建半透明
     */
    protected open fun translucentStatusBar(): Boolean {
        return false
    }

    /**
     * 第一次进入回调
     */
    open fun onFirstResume() {}

    /**
     * 第n次进入回调
     */
    open fun onNoFirstResume() {}

    /**
     * 是否初始化需要延时加载数据
     */
    protected open fun isInitDelayData(): Boolean {
        return false
    }

    /**
     * 初始化延时加载数据回调
     */
    open fun getDelayData() {}

    /**
     * 初始化自定义延迟加载数据
     */
    open fun getCustomDelayData() {}

    private fun removeAllCallBackMessage() {
        mDelayHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * The handler is created on the first call and bound to that thread's looper. Each call queues
     * one more message, so two calls with the same code fire twice. With the default code,
     * setDelayTime(300) runs getCustomDelayData after about 300 ms.
     */
    fun setDelayTime(delayTime: Long, what: Int = CUSTOM_DELAY_CODE) {
        if (mDelayHandler == null) {
            mDelayHandler = DelayHandler(this@BaseActivity)
        }
        mDelayHandler?.sendEmptyMessageDelayed(what, delayTime)
    }

    /**
     * 是否需要注册EventBus
     */
    protected open fun isShouldRegisterEventBus(): Boolean {
        return false
    }

    /**
     * 默认空事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun defaultEmptyEventBus(entity: EventEmptyEntity) {}

    /**
     * 结束栈中隐藏的同类Activity
     */
    fun finishCurrentHiddenActivity() {
        // removeHiddenActivity compares this value with javaClass.name, so nothing matches unless
        // the subclass returns its fully qualified class name.
        ActivityStackManager.removeHiddenActivity(getClassName())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KRouter.inject(this@BaseActivity)
        mBinding = createView(layoutInflater)
        setContentView(mBinding?.root)
        onCreateViewFront()
        if (isInitDelayData()) {
            // The message passes through the looper, so getDelayData runs only after onCreate, and
            // therefore initActivity, has finished.
            setDelayTime(DELAY_TIME, DELAY_CODE)
        }
        initSystemBarTint()
        if (isShouldRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            // EventBus throws on a second registration, hence the isRegistered check. The
            // @Subscribe method defaultEmptyEventBus gives every subclass at least one subscriber
            // method, which register requires.
            EventBus.getDefault().register(this)
        }
        initActivity(savedInstanceState)
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping queued messages stops getDelayData or getCustomDelayData from running after
        // destruction.
        removeAllCallBackMessage()
        dismissHttpDialog()
        // Takes this activity out of the shared stack so that getTopActivity and getPreActivity no
        // longer return it.
        ActivityStackManager.removeActivity(this@BaseActivity)
        if (isShouldRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mIsOnFirstResume) {
            onFirstResume()
            mIsOnFirstResume = false
        } else {
            onNoFirstResume()
        }
    }

    /**
     * 设置状态栏颜色
     */
    protected open fun setStatusBarColor(): Int {
        return ContextCompat.getColor(this@BaseActivity, R.color.white)
    }

    /**
     * 默认设置
     */
    protected open fun initSystemBarTint() {
        // The transparent action bar and immersive mode apply only when the subclass returns true
        // from translucentStatusBar.
        if (translucentStatusBar()) {
            setActionBarTransparent(this@BaseActivity)
            immersive(this@BaseActivity)
        }
    }

    /**
     * 是否需要半透明状态栏尺寸颜色
     */
    protected open fun needTranslucentStatusBarSizeColor(): Boolean {
        return false
    }

    /**
     * 网络请求dialog
     */
    fun showHttpDialog() {
        // Shows nothing once the activity is finishing or destroyed. Otherwise one dialog instance
        // is created and reused for every later call.
        if (!isFinishing && !isDestroyed) {
            if (mCustomWaitDialog == null) {
                mCustomWaitDialog = CustomWaitDialog(this@BaseActivity)
            }
            mCustomWaitDialog?.show()
        }
    }

    /**
     * 隐藏网络请求dialog
     */
    fun dismissHttpDialog() {
        // Does nothing if the dialog was never created; the instance is kept so a later show
        // reuses it.
        mCustomWaitDialog?.dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This is called only for changes the manifest declares as handled, and each one restarts
        // the whole app through ProcessPhoenix.
        ProcessPhoenix.triggerRebirth(this@BaseActivity)
    }

    /**
     * The activity is held through a WeakReference so queued messages do not keep it alive; if it
     * has been collected, the message is dropped.
     */
    private class DelayHandler(baseActivity: BaseActivity<*>) : Handler() {
        private val mBaseActivity: WeakReference<BaseActivity<*>>

        init {
            mBaseActivity = WeakReference(baseActivity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val baseActivity = mBaseActivity.get()
            // Codes other than DELAY_CODE and CUSTOM_DELAY_CODE are ignored.
            when (msg.what) {
                DELAY_CODE -> if (baseActivity != null) {
                    baseActivity.getDelayData()
                }
                CUSTOM_DELAY_CODE -> if (baseActivity != null) {
                    baseActivity.getCustomDelayData()
                }
                else -> {
                }
            }
        }
    }
}
