/*
 * Base fragment built on ViewBinding that keeps its binding across view recreation: onCreateView
 * inflates only once, then detaches the cached root from any earlier parent and returns it.
 * onViewCreated calls initFragment then initListener. onResume sets mIsShowPage and picks
 * onFirstResume or onNoFirstResume, and onPause clears the flag. Delayed loads use a DelayHandler
 * keyed by BaseActivity's message codes, and onDestroyView clears pending messages and unregisters
 * from EventBus. The loading dialog is created on demand and thrown away when stopped.
 */
package com.brilano.base

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brilano.dialog.CustomWaitDialog
import com.brilano.entity.EventEmptyEntity
import com.brilano.utils.KLogger
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VB: ViewBinding>: Fragment(), KLogger {
    companion object {
        const val DELAY_TIME = 500L
    }

    /**
     * Not cleared in onDestroyView, so the same views are handed back each time the fragment view
     * is recreated.
     */
    var mBinding: VB? = null
        protected set
    private var mDelayHandler: DelayHandler? = null
    /**
     * True only between onResume and onPause.
     */
    protected var mIsShowPage = false
    private var mIsOnFirstResume = true
    var progressDialog: CustomWaitDialog? = null

    /**
     * 创建View
     */
    abstract fun createView(layoutInflater: LayoutInflater, parent: ViewGroup?): VB

    /**
     * 初始化
     */
    abstract fun initFragment(view: View, savedInstanceState: Bundle?)

    /**
     * 监听
     */
    open fun initListener() {}

    /**
     * view创建完毕
     */
    open fun actionsOnViewInflate() {}

    /**
     * 第一次进入回调
     */
    open fun onFirstResume() {}

    /**
     * 第n次进入回调
     */
    open fun onNoFirstResume() {}

    /**
     * 是否注册EventBus
     */
    protected open fun isShouldEventBus(): Boolean {
        return false
    }

    /**
     * 是否在onCreateView中加载数据，是：延时进行getDelayData
     */
    protected open fun isInitDelayData(): Boolean {
        return false
    }

    /**
     * 初始化完毕后进行数据加载
     */
    open fun getDelayData() {}

    /**
     * 自定义延时调用的数据
     */
    open fun getCustomDelayData() {}

    /**
     * 删除所有待调用的信息
     */
    private fun removeAllCallBackMessage() {
        mDelayHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 设置延时
     */
    fun setDelayTime(delayTime: Long, what: Int = BaseActivity.CUSTOM_DELAY_CODE) {
        if (mDelayHandler == null) {
            mDelayHandler = DelayHandler(this)
        }
        mDelayHandler?.sendEmptyMessageDelayed(what, delayTime)
    }

    /**
     * 延时调用数据处理
     */
    private class DelayHandler(baseFragment: BaseFragment<*>) : Handler() {
        private val mBaseFragment: WeakReference<BaseFragment<*>>

        init {
            mBaseFragment = WeakReference(baseFragment)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val baseFragment = mBaseFragment.get()
            when (msg.what) {
                BaseActivity.DELAY_CODE -> if (baseFragment != null) {
                    baseFragment.getDelayData()
                }
                BaseActivity.CUSTOM_DELAY_CODE -> if (baseFragment != null) {
                    baseFragment.getCustomDelayData()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 刷新当前Fragment
     */
    open fun refreshLoad() {}

    /**
     * 懒加载数据
     */
    open fun lazyDelayLoad() {}

    override fun onCreateView(inflate: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps this fragment instance across configuration changes, so mBinding survives with it.
        retainInstance = true
        // Inflation and actionsOnViewInflate happen once per fragment instance, not once per
        // onCreateView.
        if (mBinding == null) {
            mBinding = createView(inflate, container)
            actionsOnViewInflate()
        }
        // Registration happens on each view creation and is matched by the unregister in
        // onDestroyView.
        if (isShouldEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (isInitDelayData()) {
            // Unlike the single inflation above, the delayed load is scheduled each time the view
            // is created.
            setDelayTime(DELAY_TIME, BaseActivity.DELAY_CODE)
        }
        return if (mBinding != null) {
            val binding = mBinding as VB
            // A reused root can still be attached to the previous container, and adding a view
            // that already has a parent throws IllegalStateException.
            val parent = binding.root.parent as? ViewGroup
            parent?.removeView(binding.root)
            binding.root
        } else {
            super.onCreateView(inflate, container, savedInstanceState)
        }

    }

    /**
     * 默认空事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun defaultEmptyEventBus(entity: EventEmptyEntity) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the queue here stops delayed loads from running after the view is gone.
        removeAllCallBackMessage()
        if (isShouldEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        mIsShowPage = false
    }

    override fun onResume() {
        super.onResume()
        mIsShowPage = true
        if (mIsOnFirstResume) {
            onFirstResume()
            mIsOnFirstResume = false
        } else {
            onNoFirstResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, even when the binding and its views are reused.
        initFragment(view, savedInstanceState)
        initListener()
    }

    /**
     * 显示加载dialog
     */
    open fun startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomWaitDialog(activity)
        }
        // The dialog is created against the host activity the first time it is needed.
        progressDialog?.show()//启动加载
    }

    /**
     * 取消dialog的显示
     */
    open fun stopProgressDialog() {
        // Dismisses and drops the dialog, so the next startProgressDialog creates a new one,
        // whereas BaseActivity keeps its instance.
        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }
}
