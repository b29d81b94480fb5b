/*
 * Loads the user's default shop address and passes the result, or null on any failure, to the
 * caller's block. getDefaultAddress runs the repository call on the IO dispatcher and closes the
 * loading dialog. It then branches on the response code. On success it returns the payload. On an
 * invalid token it opens the union login, unless a login screen is already on top. Any other code
 * shows the server message as a toast.
 */
package com.bridavan.baoyumy.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.UserRepository

class MainViewModel(private val repository: UserRepository) : BaseViewModel() {

    private suspend fun getDefaultAddress(map: MutableMap<String, String>): ShopAddressEntity? {
        val data = withContext(Dispatchers.IO) {
            // runCatching turns any thrown exception into null, which leads to the generic
            // network-failure toast.
            runCatching { repository.fetchDefaultAddress(map) }
        }.getOrNull()
        dismissHttpDialog()
        if (data != null) {
            if (data.code == Constant.HTTP_SUCCESS) {
                return data.data
            } else {
                if (data.code == Constant.HTTP_TOKEN_INVALID) {
                    ActivityStackManager.getTopActivity()?.let {
                        // Skipped when the top activity's class name is in the login package, so
                        // an already open login screen is not opened again.
                        if (!it.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                } else {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }

    fun shopDefaultAddress(block: (ShopAddressEntity?) -> Unit) {
        val hashMap = HashMap<String, String>()
        viewModelScope.launch {
            // The empty map goes through requestStartDateTransform with false before the request
            // is made, and the block runs on viewModelScope's main dispatcher.
            block(getDefaultAddress(requestStartDateTransform(hashMap, false)))
        }
    }

}
