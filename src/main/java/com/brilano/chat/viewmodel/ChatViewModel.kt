/*
 * The view model turns chat screen actions (loading a page of history, marking messages read,
 * sending a message) into repository calls, each launched in viewModelScope with the network call
 * moved onto Dispatchers.IO. Each public method builds its parameters, passes them through
 * requestStartDateTransform and hands the result to a private helper. All three helpers handle
 * results the same way: a thrown exception or null response shows a generic failure toast, a
 * token-invalid code routes to login, success returns the payload and any other code toasts the
 * server message. Each helper returns null on every path except success, so callers' blocks must
 * accept null.
 */
package com.brilano.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.chat.entity.ChatListEntity
import com.brilano.chat.repository.SocketRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class ChatViewModel constructor(
    private val repository: SocketRepository
) : BaseViewModel() {

    /**
     * Fetches one page of history and returns the list only when the code equals HTTP_SUCCESS; the
     * other outcomes return null after a toast or login redirect.
     */
    private suspend fun getMessageHistory(requestMap: MutableMap<String, String>): List<ChatListEntity>? {
        val data: BaseResultData<List<ChatListEntity>>? = withContext(Dispatchers.IO) {
            // runCatching turns any repository exception into a failure result, so getOrNull
            // yields null and the generic failure toast below is shown.
            runCatching { repository.getMessageHistory(requestMap) }
        }.getOrNull()
        // The loading dialog is dismissed before the result is inspected, so it closes on success,
        // error codes and exceptions alike.
        dismissHttpDialog()
        var list: List<ChatListEntity>? = null
        if (data != null) {
            when (data.code) {
                Constant.HTTP_TOKEN_INVALID -> {
                    val activity = ActivityStackManager.getTopActivity()
                    // Skips the login redirect when the top activity's class name contains the
                    // login package, so an expired token seen on a login screen does not push
                    // login again.
                    if (activity != null && !activity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                Constant.HTTP_SUCCESS -> {
                    list = data.data
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else {
            // With no top activity, getString is not called and null is passed to the toast.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return list
    }

    /**
     * The returned string is ignored by readMessage, so only this helper's toasts and login
     * redirect have any effect.
     */
    private suspend fun getReadMessage(requestMap: MutableMap<String, String>): String? {
        val data: BaseResultData<String>? = withContext(Dispatchers.IO) {
            runCatching { repository.getReadMessage(requestMap) }
        }.getOrNull()
        dismissHttpDialog()
        var str: String? = null
        if (data != null) {
            when (data.code) {
                Constant.HTTP_TOKEN_INVALID -> {
                    val activity = ActivityStackManager.getTopActivity()
                    if (activity != null && !activity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                Constant.HTTP_SUCCESS -> {
                    str = data.data
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return str
    }

    /**
     * Returns the entity from the send response on success, or null otherwise.
     */
    private suspend fun getSendMessage(requestBody: RequestBody): ChatListEntity? {
        val data: BaseResultData<ChatListEntity>? = withContext(Dispatchers.IO) {
            runCatching { repository.getSendMessage(requestBody) }
        }.getOrNull()
        dismissHttpDialog()
        var entity: ChatListEntity? = null
        if (data != null) {
            when (data.code) {
                Constant.HTTP_TOKEN_INVALID -> {
                    val activity = ActivityStackManager.getTopActivity()
                    if (activity != null && !activity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                Constant.HTTP_SUCCESS -> {
                    entity = data.data
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return entity
    }

    /**
     * function: 获取聊天历史记录
     * @param friendid
     * @param page
     * @param block
     */
    fun messageHistory(friendid: String?, page: Int, block: (List<ChatListEntity>?) -> Unit) {
        // Page size is fixed at 60, and page is sent as text, for example page 2 gives "2".
        val requestMap = HashMap<String, String>().apply {
            put("friendId", StringUtils.getNotNullParam(friendid))
            put("page", StringUtils.getNotNullParam(page.toString()))
            put("size", "60")
        }
        viewModelScope.launch {
            // The flag is true only for the first page, for example page 1 gives true and page 2
            // gives false.
            val hashMap = requestStartDateTransform(requestMap, page == 1)
            // block always runs, receiving null on any failure.
            block(getMessageHistory(hashMap))
        }
    }

    /**
     * function: 设置消息为已读
     */
    fun readMessage() {
        val requestMap = HashMap<String, String>().apply {
            // The friend is always the service user constant, not a caller-supplied id.
            put("friendId", StringUtils.getNotNullParam(Constant.CHAT_SERVICE_USER_ID))
        }
        viewModelScope.launch {
            val hashMap = requestStartDateTransform(requestMap, false)
            // The result is discarded.
            getReadMessage(hashMap)
        }
    }

    /**
     * function: 发送消息
     * @param sendContent
     * @param block
     */
    fun sendMessage(sendContent: String?, block: (chatListEntity : ChatListEntity?) -> Unit) {
        val paramJson = JSONObject()
        paramJson.put("content", StringUtils.getNotNullParam(sendContent))
        paramJson.put("recvId", StringUtils.getNotNullParam(Constant.CHAT_SERVICE_USER_ID))
        // The message type is always sent as the string "0".
        paramJson.put("type", "0")
        viewModelScope.launch {
            // This overload takes the serialized JSON string and yields the RequestBody that
            // getSendMessage posts.
            val requestBody = requestStartDateTransform(paramJson.toString())
            block(getSendMessage(requestBody))
        }
    }
}
