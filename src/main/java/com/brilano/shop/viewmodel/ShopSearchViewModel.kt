/*
 * Fetches the first page of shops that match a keyword and hands the result to a callback.
 * shopList builds the query map, passes it with the progress flag through
 * requestStartDateTransform, then runs getShopList in viewModelScope. getShopList calls the
 * repository on the IO dispatcher, dismisses the loading dialog, and turns the response code into
 * data, a login redirect or a toast.
 */
package com.brilano.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.router.KRouter
import com.brilano.shop.entity.ShopSortShopEntity
import com.brilano.shop.repository.ShopSearchRepository
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopSearchViewModel(private val repository: ShopSearchRepository) : BaseViewModel() {

    private suspend fun getShopList(paramMap: Map<String, String>): ShopSortShopEntity? {
        var list: ShopSortShopEntity? = null
        // Exceptions from the repository are caught, so a failed call becomes null and shows the
        // generic failure toast instead of crashing the coroutine.
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                repository.getShopList(paramMap)
            }
        }.getOrNull().also {
            dismissHttpDialog()
            if (it != null) {
                when (it.code) {
                    Constant.HTTP_SUCCESS -> {
                        list = it.data
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        var activity = ActivityStackManager.getTopActivity()
                        activity?.apply {
                            // Skips the redirect when the top screen is already a login activity,
                            // so a second login page is not opened over it.
                            if(!this::class.java.name.contains("com.brilano.login.activity")){
                                KRouter.pushUnionLogin()
                            }
                        }

                    }
                    else -> if (!StringUtils.isEmpty(it.message)) ToastUtils.toast(it.message)
                }
            } else {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            }
        }


        // Stays null unless the code is HTTP_SUCCESS.
        return list
    }

    fun shopList(
        keyword: String?,
        isShowProgress: Boolean,
        block: (list: ShopSortShopEntity?) -> Unit
    ) {
        val map: HashMap<String, String> = HashMap()
        map["limit"] = "60"
        map["page"] = "1"
        map["keyword"]=StringUtils.getNotNullParam(keyword)
        viewModelScope.launch {
            val list = getShopList(requestStartDateTransform(map, isShowProgress))
            block(list)
        }
    }


}
