/*
 * Wraps the order endpoints of OrderRepository for screens. Each public method builds request
 * parameters, launches in viewModelScope, converts them with the inherited
 * requestStartDateTransform and passes the result to a private suspend helper. Every helper runs
 * its repository call on Dispatchers.IO inside runCatching and calls dismissHttpDialog once the
 * call returns. It then reduces the response to a value or null, toasting the server message or a
 * generic failure string, or routing to the union login when the token is rejected. Callers get
 * results only through callback lambdas, which run in viewModelScope after the helper returns.
 */
package com.brilano.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.ShopOutEntity
import com.brilano.order.entity.OrderOutEntity
import com.brilano.order.repository.OrderRepository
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
 * The repository is the only collaborator and the class keeps no fields of its own, so overlapping
 * calls, such as two quick page loads, run independently and their callbacks may arrive in either
 * order.
 */
class OrderViewModel(private val repository: OrderRepository) : BaseViewModel() {


    /**
     * Returns the whole envelope rather than its data, so takeOrder can recheck the code; every
     * non-success outcome yields null after its toast or login redirect has already happened.
     */
    private suspend fun getTakeOrder(map: Map<String, String>): BaseResultData<Boolean>? {
        // runCatching turns a thrown network or parsing error into a failed Result, so the
        // exception never reaches viewModelScope; below, it shows up as getOrNull() returning
        // null.
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getTakeOrder(map) }
        }
        // Called on every path, before any toast or navigation, so the HTTP dialog is closed even
        // when the request threw.
        dismissHttpDialog()
        // Outcomes are checked in order: the success code returns the value; the token-invalid
        // code may open login; a non-empty server message is toasted; an unknown code with an
        // empty message ends silently as null.
        return when (val httpResult = result.getOrNull()) {
            is BaseResultData<*> -> {
                // The cast is unchecked because of generic erasure; at runtime only the wrapper
                // type is verified, not the type of its data.
                val data: BaseResultData<Boolean> = httpResult as BaseResultData<Boolean>
                when {
                    data.code == Constant.HTTP_SUCCESS -> data
                    data.code == Constant.HTTP_TOKEN_INVALID -> {
                        val currentActivity = ActivityStackManager.getTopActivity()
                        // Redirects only when a top activity exists and its class lies outside the
                        // com.brilano.login.activity package, so a rejected token while a login
                        // screen is on top does not push another login screen.
                        if (currentActivity?.javaClass?.name != null && !currentActivity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    !StringUtils.isEmpty(data.message) -> {
                        ToastUtils.toast(data.message)
                        null
                    }
                    else -> null
                }
            }
            // Reached both when the call threw and when the repository returned null; the text is
            // read from the top activity, so with no activity on the stack the toast receives
            // null.
            null -> {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
                null
            }
            else -> null
        }
    }

    /**
     * Unlike the map overload, this returns the data field itself, so a success response with null
     * data comes back as null, the same value a failure gives.
     */
    private suspend fun getTakeOrder(body: RequestBody): Boolean? {
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getTakeOrder(body) }
        }
        dismissHttpDialog()
        return when (val httpResult = result.getOrNull()) {
            is BaseResultData<*> -> {
                val data: BaseResultData<Boolean?> = httpResult as BaseResultData<Boolean?>
                when {
                    data.code == Constant.HTTP_SUCCESS -> data.data
                    data.code == Constant.HTTP_TOKEN_INVALID -> {
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity?.javaClass?.name != null && !currentActivity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    !StringUtils.isEmpty(data.message) -> {
                        ToastUtils.toast(data.message)
                        null
                    }
                    else -> null
                }
            }
            null -> {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
                null
            }
            else -> null
        }
    }

    /**
     * Ignores the response data and maps the success code to true, so the result is either true or
     * null, never false.
     */
    private suspend fun getUpdateOrderAddress(body: RequestBody): Boolean? {
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getUpdateOrderAddress(body) }
        }
        dismissHttpDialog()
        return when (val httpResult = result.getOrNull()) {
            is BaseResultData<*> -> {
                val data: BaseResultData<*> = httpResult
                when {
                    data.code == Constant.HTTP_SUCCESS -> true
                    data.code == Constant.HTTP_TOKEN_INVALID -> {
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity?.javaClass?.name != null && !currentActivity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    !StringUtils.isEmpty(data.message) -> {
                        ToastUtils.toast(data.message)
                        null
                    }
                    else -> null
                }
            }
            null -> {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
                null
            }
            else -> null
        }
    }

    /**
     * Same contract as getUpdateOrderAddress: true for the success code, otherwise null after a
     * toast or redirect.
     */
    private suspend fun getCancelOrder(map: Map<String, String>): Boolean? {
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getCancelOrder(map) }
        }
        dismissHttpDialog()
        return when (val httpResult = result.getOrNull()) {
            is BaseResultData<*> -> {
                val data: BaseResultData<*> = httpResult
                when {
                    data.code == Constant.HTTP_SUCCESS -> true
                    data.code == Constant.HTTP_TOKEN_INVALID -> {
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity?.javaClass?.name != null && !currentActivity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    !StringUtils.isEmpty(data.message) -> {
                        ToastUtils.toast(data.message)
                        null
                    }
                    else -> null
                }
            }
            null -> {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
                null
            }
            else -> null
        }
    }

    /**
     * Same handling for the delete endpoint, so deleteOrder's callback can only ever receive true.
     */
    private suspend fun getDeleteOrder(map: Map<String, String>): Boolean? {
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getDeleteOrder(map) }
        }
        dismissHttpDialog()
        return when (val httpResult = result.getOrNull()) {
            is BaseResultData<*> -> {
                val data: BaseResultData<*> = httpResult
                when {
                    data.code == Constant.HTTP_SUCCESS -> true
                    data.code == Constant.HTTP_TOKEN_INVALID -> {
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity?.javaClass?.name != null && !currentActivity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    !StringUtils.isEmpty(data.message) -> {
                        ToastUtils.toast(data.message)
                        null
                    }
                    else -> null
                }
            }
            null -> {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
                null
            }
            else -> null
        }
    }

    /**
     * A success response with no data yields null just like a failure, and orderList passes that
     * null straight on.
     */
    private suspend fun getOrderList(map: Map<String, String>): OrderOutEntity? {
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getOrderList(map) }
        }
        dismissHttpDialog()
        return when (val httpResult = result.getOrNull()) {
            is BaseResultData<*> -> {
                val data: BaseResultData<*> = httpResult
                when {
                    // Casting to a nullable type lets a missing data field come back as null
                    // instead of throwing.
                    data.code == Constant.HTTP_SUCCESS -> data.data as OrderOutEntity?
                    data.code == Constant.HTTP_TOKEN_INVALID -> {
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity?.javaClass?.name != null && !currentActivity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    !StringUtils.isEmpty(data.message) -> {
                        ToastUtils.toast(data.message)
                        null
                    }
                    else -> null
                }
            }
            null -> {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
                null
            }
            else -> null
        }
    }

    /**
     * Same shape as getOrderList for the recommendation feed, returning the ShopOutEntity payload
     * or null.
     */
    private suspend fun getRecommendList(map: Map<String, String>): ShopOutEntity? {
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getRecommendList(map) }
        }
        dismissHttpDialog()
        return when (val httpResult = result.getOrNull()) {
            is BaseResultData<*> -> {
                val data: BaseResultData<*> = httpResult
                when {
                    data.code == Constant.HTTP_SUCCESS -> data.data as ShopOutEntity?
                    data.code == Constant.HTTP_TOKEN_INVALID -> {
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity?.javaClass?.name != null && !currentActivity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    !StringUtils.isEmpty(data.message) -> {
                        ToastUtils.toast(data.message)
                        null
                    }
                    else -> null
                }
            }
            null -> {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
                null
            }
            else -> null
        }
    }

    /**
     * Returns the envelope so orderRefund can test the code itself; non-success paths return null
     * after their toast or redirect.
     */
    private suspend fun getOrderRefund(body: RequestBody): BaseResultData<Boolean>? {
        val result = withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getOrderRefund(body) }
        }
        dismissHttpDialog()
        return when (val httpResult = result.getOrNull()) {
            is BaseResultData<*> -> {
                val data: BaseResultData<*> = httpResult
                when {
                    // The success code is already established here; the cast only retypes the
                    // envelope and checks none of its content.
                    data.code == Constant.HTTP_SUCCESS -> data as BaseResultData<Boolean>
                    data.code == Constant.HTTP_TOKEN_INVALID -> {
                        val currentActivity = ActivityStackManager.getTopActivity()
                        if (currentActivity?.javaClass?.name != null && !currentActivity.javaClass.name.startsWith("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    !StringUtils.isEmpty(data.message) -> {
                        ToastUtils.toast(data.message)
                        null
                    }
                    else -> null
                }
            }
            null -> {
                ToastUtils.toast(
                    ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail)
                )
                null
            }
            else -> null
        }
    }


    /**
     * Sends the order id as a form map; block is invoked with true only when the envelope carries
     * the success code, and never on failure.
     */
    fun takeOrder(id: Int?, block: ((Boolean) -> Unit)) {
        val paramsMap = HashMap<String, String>()
        // A null id is sent as "0" rather than omitted, e.g. takeOrder(null, ...) sends id=0;
        // cancelOrder and deleteOrder follow the same rule.
        paramsMap["id"] = "${id ?: 0}"
        viewModelScope.launch {
            // The repository receives the output of the inherited requestStartDateTransform, not
            // paramsMap itself.
            val param = requestStartDateTransform(paramsMap)
            val elementResult = getTakeOrder(param)
            // getTakeOrder returns null for every non-success code, so when the next check is
            // reached it always holds.
            if (elementResult == null) {
                return@launch
            } else if (elementResult.code == Constant.HTTP_SUCCESS) {
                block.invoke(true)
            }
        }
    }

    /**
     * Builds a JSON body from addressId and orderId, each passed through
     * StringUtils.getNotNullParam. JSONException is declared because JSONObject.put can throw it.
     * The callback fires with true on success and not at all otherwise.
     */
    @Throws(JSONException::class)
    fun updateOrderAddress(addressId: String?, orderId: String?, block: ((Boolean) -> Unit)) {
        val paramsMap = JSONObject()
        paramsMap.put("addressId", StringUtils.getNotNullParam(addressId))
        paramsMap.put("orderId", StringUtils.getNotNullParam(orderId))
        viewModelScope.launch {
            // Serializing to a string selects the string overload of requestStartDateTransform,
            // which yields the RequestBody that getUpdateOrderAddress takes.
            val param = requestStartDateTransform(paramsMap.toString())
            val elementResult = getUpdateOrderAddress(param)
            if (elementResult == null) {
                return@launch
            } else {
                block.invoke(elementResult)
            }
        }
    }

    /**
     * The callback receives true on success and is skipped after any toast or login redirect.
     */
    fun cancelOrder(id: Int?, block: ((Boolean) -> Unit)) {
        val paramsMap = HashMap<String, String>()
        paramsMap["id"] = "${id ?: 0}"
        viewModelScope.launch {
            val param = requestStartDateTransform(paramsMap)
            val elementResult = getCancelOrder(param)
            if (elementResult == null) {
                return@launch
            } else {
                block.invoke(true)
            }
        }
    }

    /**
     * Uses the same id and callback rules as cancelOrder.
     */
    fun deleteOrder(id: Int?, block: ((Boolean) -> Unit)) {
        val paramsMap = HashMap<String, String>()
        paramsMap["id"] = "${id ?: 0}"
        viewModelScope.launch {
            val param = requestStartDateTransform(paramsMap)
            val elementResult = getDeleteOrder(param)
            if (elementResult == null) {
                return@launch
            } else {
                block.invoke(true)
            }
        }
    }

    /**
     * Loads one page of orders. Unlike the other actions, it invokes the callback on every
     * outcome.
     */
    fun orderList(
        page: Int,
        statusType: Int, keyWord: String?,
        isNeedDialog: Boolean,
        block: ((OrderOutEntity?) -> Unit)
    ) {
        val paramsMap = HashMap<String, String>()
        // Page size is fixed at 12 orders per request.
        paramsMap["limit"] = "12"
        // When StringUtils.isEmpty(keyWord) holds, the keywords key is left out entirely, so the
        // server gets no filter rather than an empty one.
        if (!StringUtils.isEmpty(keyWord)) {
            paramsMap["keywords"] = StringUtils.getNotNullParam(keyWord)
        }
        paramsMap["page"] = "$page"
        // Status 5 is sent as -3 and every other value passes through, e.g. statusType 5 gives
        // type=-3 while statusType 2 gives type=2.
        paramsMap["type"] = "${if (statusType == 5) -3 else statusType}"
        viewModelScope.launch {
            // isNeedDialog is forwarded here, while the other actions rely on the transform's
            // default.
            val param = requestStartDateTransform(paramsMap, isNeedDialog)
            val elementResult = getOrderList(param)
            // On any failure, or a 200 with no data, the callback gets null, so the caller still
            // finishes its refresh or load-more.
            block.invoke(elementResult)
        }
    }

    /**
     * Fetches 60 recommendations per page, starting from page 0 by default, and always passes
     * false for the dialog flag; the callback fires on every outcome with the payload or null.
     */
    fun recommendList(page: Int = 0, block: ((ShopOutEntity?) -> Unit)) {
        val paramsMap = HashMap<String, String>()
        paramsMap["limit"] = "60"
        paramsMap["page"] = "$page"
        viewModelScope.launch {
            val param = requestStartDateTransform(paramsMap, false)
            val elementResult = getRecommendList(param)
            block.invoke(elementResult)
        }
    }


    /**
     * Posts a refund request as JSON; the callback fires with true only when the envelope carries
     * the success code.
     */
    fun orderRefund(
        id: Int? = 0,
        orderId: String?, text: String? = "订单退款", block: ((Boolean) -> Unit)
    ) {
        val paramsMap = JSONObject()
        // The id is put as-is, and org.json's put removes the key for a null value, so a null id
        // sends no id field at all.
        paramsMap.put("id", id)
        paramsMap.put("uni", StringUtils.getNotNullParam(orderId))
        // The default text applies only when the argument is omitted; an explicit null still goes
        // through getNotNullParam.
        paramsMap.put("text", StringUtils.getNotNullParam(text))
        viewModelScope.launch {
            val param = requestStartDateTransform(paramsMap.toString())
            val elementResult = getOrderRefund(param)
            // elementResult is null on every failure, so this comparison is false and the callback
            // is skipped.
            if (elementResult?.code == Constant.HTTP_SUCCESS) {
                block.invoke(true)
            }
        }
    }
}
