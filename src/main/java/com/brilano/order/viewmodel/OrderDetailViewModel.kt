/*
 * Runs the order screen's network actions: adding to the cart, posting a review, loading an order
 * and uploading a picture. Each public method builds its request on the caller's thread, launches
 * in viewModelScope, and passes the payload to a private suspend helper. That helper runs the
 * repository call on Dispatchers.IO and then reads the response code. All four helpers share one
 * pattern: an exception becomes null, dismissHttpDialog runs on every outcome, a success code
 * yields a value, an invalid-token code may open the login route, and any other code toasts the
 * server message. Results reach the UI only through the callback lambdas.
 */
package com.brilano.order.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseApplication
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.order.entity.OrderDetailEntity
import com.brilano.order.entity.UploadEntity
import com.brilano.order.repository.OrderDetailRepository
import com.brilano.order.utils.PictureUtils
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

class OrderDetailViewModel(private val repository: OrderDetailRepository) : BaseViewModel() {

    /**
     * The count is sent as a string, so 3 becomes "3". block runs only when the helper returns
     * non-null, and getAddShopCar returns only true or null, so a failed add never calls block.
     */
    fun addShopCar(count: Int, productId: String?, productAttrUnique: String?, block: (Boolean) -> Unit) {
        val map = JSONObject()
        map.put("cartNum", count.toString())
        map.put("productId", StringUtils.getNotNullParam(productId))
        map.put("productAttrUnique", StringUtils.getNotNullParam(productAttrUnique))
        viewModelScope.launch {
            val data = requestStartDateTransform(map.toString())
            getAddShopCar(data)?.let {
                block(it)
            }
        }
    }

    fun commentOrder(content: String?, images: String?, productId: String?, orderNo: String?, rating: Int, block: (Boolean) -> Unit) {
        val map = JSONObject()
        map.put("comment", StringUtils.getNotNullParam(content))
        // When images is empty, pics is left out of the request instead of being sent blank.
        if (!StringUtils.isEmpty(images)) {
            map.put("pics", StringUtils.getNotNullParam(images))
        }
        map.put("productId", StringUtils.getNotNullParam(productId))
        map.put("orderNo", StringUtils.getNotNullParam(orderNo))
        // The single rating fills both productScore and serviceScore, so a rating of 4 sends "4"
        // for each.
        map.put("productScore", rating.toString())
        map.put("serviceScore", rating.toString())
        viewModelScope.launch {
            val data = requestStartDateTransform(map.toString())
            // block fires only on success; on any failure the caller gets no callback and only the
            // toast shown by the helper.
            getCommentOrder(data)?.let {
                block(true)
            }
        }
    }

    fun orderDetail(orderNo: String?, block: (OrderDetailEntity?) -> Unit) {
        viewModelScope.launch {
            val data = requestStartDateTransform(content = StringUtils.getNotNullParam(orderNo))
            val detail = getOrderDetail(StringUtils.getNotNullParam(data))
            // Unlike the other actions, block is always called here, and it receives null for a
            // network error, an invalid token or a non-success code.
            block(detail)
        }
    }

    fun uploadImage(uri: Uri?, block: (url: String?) -> Unit) {
        // The uri is converted to a file synchronously on the calling thread, before any coroutine
        // starts.
        val file: File? = uri?.let { PictureUtils.uriToFileApiQ(it, BaseApplication.instance) }
        if (uri != null && file != null) {
            viewModelScope.launch {
                val multipart = requestStartDateTransform(file)
                val upload = getUploadImage(multipart)
                block(upload?.url)
            }
        } else {
            // This branch covers both a null uri and a failed conversion, and block is not called
            // in it.
            ToastUtils.toast("上传文件不能为空")
        }
    }

    /**
     * Returns true on success and null otherwise, never false.
     */
    private suspend fun getAddShopCar(body: RequestBody): Boolean? =
        withContext(Dispatchers.IO) {
            // Any exception from the repository becomes null here, and the let block then reports
            // it with the generic failure string.
            kotlin.runCatching {
                repository.getAddShopCar(body)
            }.getOrNull()
        }.also {
            // 关闭加载窗
            dismissHttpDialog()
        }.let {
            if (it == null) {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            } else when (it.code) {
                Constant.HTTP_SUCCESS -> true
                Constant.HTTP_TOKEN_INVALID -> {
                    // 跳转到登录页面
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else -> {
                    // A non-success response with an empty message closes the dialog without any
                    // toast.
                    if (!StringUtils.isEmpty(it.message)) {
                        ToastUtils.toast(it.message)
                    }
                    null
                }
            }
        }

    private suspend fun getCommentOrder(body: RequestBody): Boolean? =
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                repository.getCommentOrder(body)
            }.getOrNull()
        }.also {
            // 关闭加载窗
            dismissHttpDialog()
        }.let {
            if (it == null) {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            } else when (it.code) {
                Constant.HTTP_SUCCESS -> true
                Constant.HTTP_TOKEN_INVALID -> {
                    // 跳转到登录页面
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(it.message)) {
                        ToastUtils.toast(it.message)
                    }
                    null
                }
            }
        }

    private suspend fun getOrderDetail(orderNo: String) : OrderDetailEntity? =
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                repository.getOrderDetail(orderNo)
            }.getOrNull()
        }.also {
            // 关闭加载窗
            dismissHttpDialog()
        }.let {
            if (it == null) {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            } else when (it.code) {
                // A success response can still yield null if its data field is null, and
                // orderDetail passes that null on unchanged.
                Constant.HTTP_SUCCESS -> it.data
                Constant.HTTP_TOKEN_INVALID -> {
                    // 跳转到登录页面
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(it.message)) {
                        ToastUtils.toast(it.message)
                    }
                    null
                }
            }
        }

    private suspend fun getUploadImage(body: MultipartBody.Part) : UploadEntity? =
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                repository.getUploadImage(body)
            }.getOrNull()
        }.also {
            // 关闭加载窗
            dismissHttpDialog()
        }.let {
            if (it == null) {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                null
            } else when (it.code) {
                // uploadImage uses only the url of the returned entity.
                Constant.HTTP_SUCCESS -> it.data
                Constant.HTTP_TOKEN_INVALID -> {
                    // 跳转到登录页面
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(it.message)) {
                        ToastUtils.toast(it.message)
                    }
                    null
                }
            }
        }
}
