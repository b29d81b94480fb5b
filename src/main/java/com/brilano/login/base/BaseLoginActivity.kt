/*
 * Gives subclasses a LoginViewModel that Koin's viewModel delegate resolves lazily, along with an
 * empty default initActivity they may override.
 */
package com.brilano.login.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.brilano.base.BaseActivity
import com.brilano.login.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseLoginActivity<VB : ViewBinding>() : BaseActivity<VB>() {
    val mViewModel: LoginViewModel by viewModel()

    override fun initActivity(bundle: Bundle?) {
    }
}
