/*
 * Loads, lists, saves, deletes and re-defaults the user's shipping addresses, and changes the
 * address on an order, all through the injected repository. Each public method builds its
 * parameters (a string map, or a JSON string for write calls) and launches a coroutine on
 * viewModelScope. It passes those parameters through requestStartDateTransform, then calls a
 * private suspend helper. Each helper runs the repository call on Dispatchers.IO and maps the
 * response code to data, a login redirect or a toast. Callers get the outcome only through the
 * callback lambda, which runs back on viewModelScope's dispatcher after the helper returns.
 */
package com.brilano.order.viewmodel

import androidx.lifecycle.viewModelScope
import cn.addapp.pickers.entity.Province
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.CommonPageEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.order.repository.AddressRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own. Every coroutine it starts belongs to viewModelScope, so pending
 * requests are cancelled and their callbacks dropped when the ViewModel is cleared.
 */
class AddressViewModel(private val repository: AddressRepository) : BaseViewModel(){

    /**
     * 地址详情
     */
    private suspend fun getAddressDetail(id: String): ShopAddressEntity?{
        // runCatching wraps the IO call and getOrNull turns any thrown exception into null. A
        // network or parsing failure therefore reaches the generic-failure else branch below
        // instead of crashing the coroutine.
        val result: BaseResultData<ShopAddressEntity>? = withContext(Dispatchers.IO) {
            runCatching {
                repository.getAddressDetail(id)
            }
        }.getOrNull()
        // Unlike the other helpers there is no dismissHttpDialog call here; its only caller,
        // addressDetail, passes isShowProgress = false.
        return when{
            result != null -> {
                when{
                    result.code == Constant.HTTP_SUCCESS -> {
                        // A successful code can still carry null data, and the caller sees that
                        // exactly like a failure.
                        result.data
                    }
                    result.code == Constant.HTTP_TOKEN_INVALID -> {
                        //未授权
                        val currentActivity = ActivityStackManager.getTopActivity()
                        // The login screen is pushed only when a top activity exists and its class
                        // name does not contain the login package. This stops a token failure
                        // raised while already on a login screen from stacking another one.
                        if (currentActivity != null && !currentActivity.javaClass.name.contains("com.brilano.login.activity")){
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        // A server error with an empty message shows no toast at all, so the user
                        // gets no feedback in that case.
                        if (!StringUtils.isEmpty(result.message)){
                            ToastUtils.toast(result.message)
                        }
                        null
                    }
                }
            }
            else -> {
                // Transport failure: the generic HTTP-failure string is read through the current
                // top activity, since the ViewModel holds no Context of its own.
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            }
        }
    }


    /**
     * 地址列表
     */
    private suspend fun getAddressList(map: Map<String, String>): CommonPageEntity<List<ShopAddressEntity>>?{
        val result: BaseResultData<CommonPageEntity<List<ShopAddressEntity>>>? = withContext(Dispatchers.IO) {
            runCatching {
                repository.getAddressList(map)
            }
        }.getOrNull()
        // The dialog is dismissed before the code is examined, so it closes on every outcome:
        // success, token expiry, server error or exception.
        dismissHttpDialog()
        return when{
            result != null -> {
                when{
                    result.code == Constant.HTTP_SUCCESS -> {
                        result.data
                    }
                    result.code == Constant.HTTP_TOKEN_INVALID -> {
                        //未授权
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity != null && !currentActivity.javaClass.name.contains("com.brilano.login.activity")){
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(result.message)){
                            ToastUtils.toast(result.message)
                        }
                        null
                    }
                }
            }
            else -> {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            }
        }
    }

    /**
     * 省列表
     */
    private suspend fun getCityList(map: Map<String, String>): List<Province>?{
        // Returns the province list, presumably nested with cities and districts for the picker,
        // exactly as the server sends it, with no local filtering.
        val result: BaseResultData<List<Province>>? = withContext(Dispatchers.IO) {
            runCatching {
                repository.getCityList(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when{
            result != null -> {
                when{
                    result.code == Constant.HTTP_SUCCESS -> {
                        result.data
                    }
                    result.code == Constant.HTTP_TOKEN_INVALID -> {
                        //未授权
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity != null && !currentActivity.javaClass.name.contains("com.brilano.login.activity")){
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(result.message)){
                            ToastUtils.toast(result.message)
                        }
                        null
                    }
                }
            }
            else -> {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            }
        }
    }

    /**
     * 删除
     */
    private suspend fun getDeleteAddress(body: RequestBody): Boolean?{
        val result: BaseResultData<String>? = withContext(Dispatchers.IO) {
            runCatching {
                repository.getDeleteAddress(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when{
            result != null -> {
                when{
                    result.code == Constant.HTTP_SUCCESS -> {
                        // The response payload is ignored; success is reported as true and every
                        // other outcome as null, so the result is never false.
                        true
                    }
                    result.code == Constant.HTTP_TOKEN_INVALID -> {
                        //未授权
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity != null && !currentActivity.javaClass.name.contains("com.brilano.login.activity")){
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(result.message)){
                            ToastUtils.toast(result.message)
                        }
                        null
                    }
                }
            }
            else -> {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            }
        }
    }

    /**
     * 保存地址
     */
    private suspend fun getSaveAddress(body: RequestBody): ShopAddressEntity?{
        val result: BaseResultData<ShopAddressEntity>? = withContext(Dispatchers.IO) {
            runCatching {
                repository.getSaveAddress(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when{
            result != null -> {
                when{
                    result.code == Constant.HTTP_SUCCESS -> {
                        // Returns the saved entity from the server, which the caller can use in
                        // place of the one it submitted.
                        result.data
                    }
                    result.code == Constant.HTTP_TOKEN_INVALID -> {
                        //未授权
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity != null && !currentActivity.javaClass.name.contains("com.brilano.login.activity")){
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(result.message)){
                            ToastUtils.toast(result.message)
                        }
                        null
                    }
                }
            }
            else -> {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            }
        }
    }

    /**
     * 切换默认地址
     */
    private suspend fun getUpdateDefaultAddress(body: RequestBody): ShopAddressEntity?{
        val result: BaseResultData<ShopAddressEntity>? = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUpdateDefaultAddress(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when{
            result != null -> {
                when{
                    result.code == Constant.HTTP_SUCCESS -> {
                        // On success this returns whatever entity the server sends back for the
                        // new default.
                        result.data
                    }
                    result.code == Constant.HTTP_TOKEN_INVALID -> {
                        //未授权
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity != null && !currentActivity.javaClass.name.contains("com.brilano.login.activity")){
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(result.message)){
                            ToastUtils.toast(result.message)
                        }
                        null
                    }
                }
            }
            else -> {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            }
        }
    }

    /**
     * 更换订单地址
     */
    private suspend fun getUpdateOrderAddress(body: RequestBody): Boolean?{
        val result: BaseResultData<Boolean>? = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUpdateOrderAddress(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when{
            result != null -> {
                when{
                    result.code == Constant.HTTP_SUCCESS -> {
                        // Here the server's Boolean is passed through as is, so the result can be
                        // true, false or null, and only null means the request failed.
                        result.data
                    }
                    result.code == Constant.HTTP_TOKEN_INVALID -> {
                        //未授权
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity != null && !currentActivity.javaClass.name.contains("com.brilano.login.activity")){
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(result.message)){
                            ToastUtils.toast(result.message)
                        }
                        null
                    }
                }
            }
            else -> {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            }
        }
    }

    /**
     * 地址详情
     */
    fun addressDetail(id: String?, block:(ShopAddressEntity?) -> Unit){
        viewModelScope.launch {
            // Both the incoming id and the transformed result go through getNotNullParam, so
            // getAddressDetail always receives a non-null String even when id is null.
            val params = requestStartDateTransform(isShowProgress = false, isCanShowProcess = false, StringUtils.getNotNullParam(id))
            // The callback is always invoked, including with null on any failure, unlike the write
            // methods below.
            val result = getAddressDetail(StringUtils.getNotNullParam(params))
            block(result)
        }
    }

    /**
     * 地址列表
     */
    fun addressList(page: Int, block:(CommonPageEntity<List<ShopAddressEntity>>?) -> Unit){
        val map = HashMap<String, String>()
        // Page size is fixed at 12; for example, page = 2 sends {page: "2", limit: "12"}. The
        // callback also gets null on failure, so list screens must handle a null page.
        map["page"] = page.toString()
        map["limit"] = "12"
        viewModelScope.launch {
            val params = requestStartDateTransform(map)
            val result = getAddressList(params)
            block(result)
        }
    }

    /**
     * 省市区数据
     */
    fun cityList(block:(List<Province>?) -> Unit){
        // The province list needs no filter, so an empty map is sent; it is still passed through
        // requestStartDateTransform like every other request.
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val params = requestStartDateTransform(map)
            val result = getCityList(params)
            block(result)
        }
    }

    /**
     * 删除地址
     */
    fun deleteAddress(id: String?, block:(Boolean) -> Unit){
        val jsonObject = JSONObject()
        // A null id is sent as its getNotNullParam form, so the server, not this method, rejects a
        // missing id.
        jsonObject.put("id", StringUtils.getNotNullParam(id))
        viewModelScope.launch {
            val body = requestStartDateTransform(jsonObject.toString())
            val result = getDeleteAddress(body)
            // The callback fires only on success and always with true; on any failure it is never
            // called. A screen waiting on it must not rely on a false result to reset its state.
            if (result != null){
                block(true)
            }
        }
    }

    /**
     * 切换默认地址
     */
    @Throws(JSONException::class)
    fun shopDefaultAddress(block:(ShopAddressEntity) -> Unit){
        val jsonObject = JSONObject()
        // The body's "id" is the current user's uid from UserProvider, not an address id. If there
        // is no logged-in instance, the getNotNullParam form of null is sent.
        jsonObject.put("id", StringUtils.getNotNullParam(UserProvider.instance?.uid))
        viewModelScope.launch {
            val body = requestStartDateTransform(jsonObject.toString())
            val result = getUpdateDefaultAddress(body)
            // A successful response with null data also suppresses the callback, exactly like a
            // failed request.
            if (result != null){
                block(result)
            }
        }
    }

    /**
     * 保存地址
     */
    fun shopSaveAddress(shopAddressEntity: ShopAddressEntity?, block:(ShopAddressEntity) -> Unit){
        val jsonObject = JSONObject()
        // The region fields go into a nested "address" object, while detail, phone, realName,
        // isDefault and id sit at the top level of the body.
        val address = JSONObject()
        address.put("city", StringUtils.getNotNullParam(shopAddressEntity?.city))
        // cityId is only included when non-empty, so a region picked without an id is sent as
        // names only.
        if (!StringUtils.isEmpty(shopAddressEntity?.cityId)){
            address.put("cityId", StringUtils.getNotNullParam(shopAddressEntity?.cityId))
        }
        address.put("district", StringUtils.getNotNullParam(shopAddressEntity?.district))
        address.put("province", StringUtils.getNotNullParam(shopAddressEntity?.province))
        jsonObject.put("address", address)
        // detail and isDefault are put without getNotNullParam. org.json drops a key whose value
        // is null, so a null field is left out of the body rather than sent as an empty value.
        jsonObject.put("detail", shopAddressEntity?.detail)
        jsonObject.put("isDefault", shopAddressEntity?.isDefault)
        jsonObject.put("phone", StringUtils.getNotNullParam(shopAddressEntity?.phone))
        jsonObject.put("realName", StringUtils.getNotNullParam(shopAddressEntity?.realName))
        // id is added only when the entity already has a non-empty id. A new address therefore
        // goes out without an id key, while an existing one carries it.
        if (!StringUtils.isEmpty(shopAddressEntity?.id)){
            jsonObject.put("id", StringUtils.getNotNullParam(shopAddressEntity?.id))
        }
        viewModelScope.launch {
            val body = requestStartDateTransform(jsonObject.toString())
            val result = getSaveAddress(body)
            // The callback receives the server's entity, not the shopAddressEntity argument, and
            // is skipped on any failure or a null payload.
            if (result != null){
                block(result)
            }
        }
    }

    /**
     * 更换订单地址
     */
    fun updateOrderAddress(addressId: String?, orderId: String?, block:(Boolean) -> Unit){
        val jsonObject = JSONObject()
        // Both ids are sent in non-null form even if the caller passes null; the server decides
        // whether the pair is valid.
        jsonObject.put("addressId", StringUtils.getNotNullParam(addressId))
        jsonObject.put("orderId", StringUtils.getNotNullParam(orderId))
        viewModelScope.launch {
            val body = requestStartDateTransform(jsonObject.toString())
            val result = getUpdateOrderAddress(body)
            // The callback can receive false when the server reports success with a false payload.
            // It is skipped only when the request failed or returned no data.
            if (result != null){
                block(result)
            }
        }
    }
}
