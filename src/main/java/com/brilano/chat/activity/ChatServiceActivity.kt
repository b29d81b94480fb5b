/*
 * Shows the customer-service chat: on start it initialises a socket task with the base socket URL,
 * sets up the message list and loads the first history page. All messages live in one shared list
 * that is handed to the adapter after each change. History pages go to the front of the list,
 * while sent replies and incoming socket text messages go to the end. Each entry's view type is
 * right when its sender id equals the current user's uid and left otherwise. EventBus handlers
 * reconnect the socket when the network returns and log in when the server reports the user
 * offline.
 */
package com.brilano.chat.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.Constant
import com.brilano.base.KRouterConstant
import com.brilano.chat.adapter.ChatServiceAdapter
import com.brilano.chat.base.BaseSocketActivity
import com.brilano.chat.databinding.ActivityServiceBinding
import com.brilano.chat.entity.ChatListEntity
import com.brilano.chat.entity.EventNetEntity
import com.brilano.chat.entity.SocketConnectStatus
import com.brilano.chat.entity.WebSocketDataEvent
import com.brilano.chat.interfaces.ISocketTask
import com.brilano.chat.socket.SocketTask
import com.brilano.chat.viewmodel.ChatViewModel
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.provider.UserProvider
import com.brilano.utils.DisplayUtil
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

// 在线客服的聊天

@Route(path = KRouterConstant.CHAT_SERVICE_ACTIVITY)
class ChatServiceActivity : BaseSocketActivity<ActivityServiceBinding>() {

    private val mShopTask: ISocketTask by lazy {
        SocketTask()
    }

    private val mViewModel by viewModel<ChatViewModel>()

    /**
     * Kept oldest to newest, so the last index always holds the newest message; nullable entries
     * are accepted.
     */
    val mDataList = mutableListOf<ChatListEntity?>()

    /**
     * Next history page to request, starting at 1; it advances only after a non-empty page, so
     * refreshing past the last page asks for the same page again.
     */
    private var mPageNumber = 1

    val mChatServiceAdapter: ChatServiceAdapter by lazy {
        ChatServiceAdapter(this, 0)
    }

    override fun getClassName(): String {
        return ChatServiceActivity::class.java.name
    }

    override fun isRegisterWebSocket(): Boolean {
        return false
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityServiceBinding {
        return ActivityServiceBinding.inflate(layoutInflater)
    }

    override fun initActivity(bundle: Bundle?) {
        // Socket setup, list setup and the first load all run only when the binding exists.
        mBinding?.also {
            mShopTask.init(
                this,
                Constant.BASE_SOCKET_URL
            )

            val linearLayoutManager = LinearLayoutManager(this)
            val decoration = SpaceItemDecoration(DisplayUtil.dip2px(this, 12f), 0, true)
            it.rvChat.addItemDecoration(decoration)
            it.rvChat.layoutManager = linearLayoutManager
            it.rvChat.adapter = mChatServiceAdapter

            // The first load uses page 1, the only page that also scrolls the list to the bottom.
            chatMessageList()
        }
    }

    override fun initListener() {
        mBinding?.also {
            it.llBack.setOnClickListener {
                finish()
            }

            // 发送按钮
            it.tvSend.setOnClickListener { _ ->
                if (TextUtils.isEmpty(it.tvContent.text)) {
                    // isEmpty catches only null or zero-length text, so whitespace-only input is
                    // still sent.
                    ToastUtils.toast("请输入要发送的内容")
                    return@setOnClickListener
                }

                // The callback receives the sent message or null; on null the input keeps its text
                // and nothing is added.
                mViewModel.sendMessage(mBinding?.tvContent?.text.toString()) {
                    if (it != null) {
                        mBinding?.tvContent?.setText("")
                        // Here it is the returned message, shadowing the binding that it named in
                        // the outer lambda.
                        it.viewType =
                            if (it.sendId == UserProvider.instance?.uid
                            ) ChatServiceAdapter.CHAT_TYPE_RIGHT else ChatServiceAdapter.CHAT_TYPE_LEFT
                        mDataList.add(it)
                        mChatServiceAdapter.refreshAdapter(mDataList)
                        // Scrolls to the last index; after an add the size is at least 1, so with
                        // 5 messages the target is position 4.
                        mBinding?.rvChat?.smoothScrollToPosition((mDataList?.size?:1) -1)
                    }
                }
            }

            // 下拉刷新
            it.refreshLayout.setOnRefreshListener {
                // Pull-to-refresh requests the next older page rather than reloading the current
                // one.
                chatMessageList()
            }
        }
    }

    /**
     * Each returned entry is inserted at index 0 in turn, so a list holding [x] and a page [a, b,
     * c] become [c, b, a, x]; a page that arrives newest first therefore ends up oldest first.
     */
    private fun chatMessageList() {
        mViewModel.messageHistory(
            Constant.CHAT_SERVICE_USER_ID,
            mPageNumber
        ) {
            it?.also {
                it.forEach {
                    it?.also {
                        it.viewType =
                            if (it.sendId == UserProvider.instance?.uid
                            ) ChatServiceAdapter.CHAT_TYPE_RIGHT else ChatServiceAdapter.CHAT_TYPE_LEFT
                    }
                    // Null entries are inserted too, with no view type set.
                    mDataList?.add(0, it)
                }
                mChatServiceAdapter.refreshAdapter(mDataList)
                // Only the first page jumps to the bottom; older pages leave the scroll position
                // as it is.
                if (mPageNumber ==1 ){
                    mBinding?.rvChat?.scrollToPosition((mDataList?.size?:1) -1)
                }
                if (it.size > 0)
                    mPageNumber++
            }

            // Runs even when the result is null, so the refresh indicator is stopped on every
            // response.
            mViewModel?.readMessage() //进入拉取消息列表后，设置所有未读消息为已读状态

            mBinding?.refreshLayout?.finishRefresh()
        }
    }


    override fun onDestroy() {
        // 收消息的task销毁
        mShopTask.onDestroy()
        super.onDestroy()
    }

    /**
     * Eventbus监听是否还有网络
     *
     * @param eventNetEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventNetEntity: EventNetEntity?) {
        // A null event counts as having network, and the result is written to the shared flag in
        // Constant.
        Constant.IS_HAVE_NET = eventNetEntity?.isHaveNet ?: true
        // Connects only when the network is up and the task is not already connected, so repeated
        // events while connected do nothing.
        if (Constant.IS_HAVE_NET && !mShopTask.isConnect()) {
            mShopTask.connect() // 进行连接操作
        }
    }

    /**
     * 获取到socket底层传输过来的数据
     * @param socketDataEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(socketDataEntity: WebSocketDataEvent?) {
        socketDataEntity?.run {
            // Only an explicit false triggers login with the user token. A null isOnLine falls
            // through to command handling.
            if (this.isOnLine == false) {
                // 做登录操作
                mShopTask.login(0, UserProvider.instance?.userToken)
                // Once login is requested, the event is not also handled as a command.
                return
            }

            // Only text messages under this cmd are handled; any other cmd or type is ignored.
            when (cmd) {
                SocketTask.SOCKET_CHAT_TYPE_MESSAGE -> {  //SERVER_RESPONSE = 3; // 接收消息 聊天和连接响应

                    if (type == SocketTask.SOCKET_CHAT_TEXT_MESSAGE) // 消息响应返回
                    {
                        // 更新接收到的message
                        mDataList?.add(
                            ChatListEntity(
                                this.sendId,                // 发送人
                                this.recvId,                // 接收人
                                this.id,                    // 消息ID
                                this.type,                  // 消息类型
                                this.content,               //消息内容
                                this.sendTime,              // 发送时间
                                this.status,                // 当前消息状态
                                if (this.sendId == UserProvider.instance?.uid)
                                    ChatServiceAdapter.CHAT_TYPE_RIGHT else ChatServiceAdapter.CHAT_TYPE_LEFT
                            )
                        )
                        // Each received text message marks unread messages as read again.
                        mViewModel?.readMessage() //接收消息时，更新未读消息为已读状态
                        mChatServiceAdapter.refreshAdapter(mDataList)
                        mBinding?.rvChat?.smoothScrollToPosition((mDataList?.size?:1) -1)
                    }
                }
            }
        }
    }


    /**
     * Socket连接状态变化
     *
     * @param socketConnectEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(socketConnectEntity: SocketConnectStatus?) {
    }

}
