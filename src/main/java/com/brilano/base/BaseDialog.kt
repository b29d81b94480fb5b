/*
 * Gives DialogFragment subclasses one layout resource and one setup hook: onCreateView inflates
 * getLayoutId, then onViewCreated hands the new view to initViews.
 */
package com.brilano.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * 弹窗基类：加载 getLayoutId 的布局后交给 initViews
 */
abstract class BaseDialog : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base call, once each time the fragment's view is created.
        initViews(view)
    }
}
