/*
 * Drives the customer-service chat screen end to end under Robolectric, against the backend held
 * by AppRule. It covers history paging and read marks, sending, pushed replies, reconnects after
 * socket drops, the move to a backup channel, input checks, and the service the app starts. Most
 * tests log in a fresh phone number and open the screen through KRouter or the Mine tab. They then
 * wait until the socket has raised one login request, which LoginRequests counts on EventBus.
 * Messages from another device of the same account go through the SocketRepository from Koin, and
 * the backend answers each with a fixed reply. The screen shows that reply on the left. Rows are
 * compared as "R:" or "L:" followed by the content.
 */
package com.brilano.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridavan.baoyumy.AppRule
import com.bridavan.baoyumy.MainActivity
import com.bridavan.baoyumy.R
import com.brilano.base.KRouterConstant
import com.brilano.chat.activity.ChatServiceActivity
import com.brilano.chat.adapter.ChatServiceAdapter
import com.brilano.chat.entity.WebSocketDataEvent
import com.brilano.chat.repository.SocketRepository
import com.brilano.chat.service.WebSocketService
import com.brilano.chat.socket.SocketTask
import com.brilano.mine.fragment.MineFragment
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatServiceActivityTest {
    @get:Rule
    val app = AppRule()

    /**
     * The controller is kept so that closeChat can take the screen down. It stays null when a test
     * never opens the chat screen, and closeChat's safe calls then do nothing.
     */
    private var chat: ActivityController<ChatServiceActivity>? = null

    /** Counts the socket's "opened, log in now" events (the screen answers each with the login frame). */
    class LoginRequests {
        var count = 0

        @Subscribe
        fun onEvent(event: WebSocketDataEvent) {
            // Only an explicit false counts. Events whose isOnLine is true or null are ignored.
            if (event.isOnLine == false) count++
        }
    }

    /**
     * JUnit builds a new test instance for each test, so the count starts at zero every time.
     */
    private val logins = LoginRequests()

    @After
    fun closeChat() {
        // Moves the screen through pause, stop and destroy so it does not outlive the test.
        chat?.pause()?.stop()?.destroy()
    }

    /** Builds the chat screen the app just pushed and waits for its socket to ask for the login. */
    private fun openPushed(): ChatServiceActivity {
        // Reads the intent the app itself started, so the screen gets exactly the extras the
        // router or the Mine screen passed.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatServiceActivity::class.java.name, intent.component!!.className)
        EventBus.getDefault().register(logins)
        chat = Robolectric.buildActivity(ChatServiceActivity::class.java, intent).setup()
        // Waiting for the first login request means the socket is open before the test acts on the
        // screen.
        app.waitFor { logins.count == 1 }
        return chat!!.get()
    }

    private fun open(): ChatServiceActivity {
        KRouter.push(KRouterConstant.CHAT_SERVICE_ACTIVITY)
        return openPushed()
    }

    /** The user's message sent from elsewhere (another phone of the same account). */
    private fun sendElsewhere(content: String) = runBlocking {
        // recvId is the same id used as friendId when the history is read back, and as sendId on
        // the replies.
        val body = JSONObject().put("content", content).put("recvId", "1000000001").put("type", "0").toString()
        // runBlocking waits for the repository call, so the send has reached the backend before
        // the helper returns.
        KoinJavaComponent.get<SocketRepository>(SocketRepository::class.java)
            .getSendMessage(RequestBody.create(MediaType.parse("application/json"), body))
    }

    /**
     * viewType 1 is shown as the user's own message on the right; any other type becomes "L:". For
     * example, content "m3" with viewType 1 gives "R:m3".
     */
    private fun rows(chat: ChatServiceActivity) = chat.mDataList.map { (if (it!!.viewType == 1) "R:" else "L:") + it.content }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out. Scrolling
     * first and advancing the clock 100 ms gets the row bound.
     */
    private fun holder(chat: ChatServiceActivity, position: Int): RecyclerView.ViewHolder {
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)!!
        list.scrollToPosition(position)
        app.advance(100)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun text(holder: RecyclerView.ViewHolder) =
        holder.itemView.findViewById<android.widget.TextView>(R.id.tv_message)!!.text.toString()

    /**
     * The backend's reply appends the sent content to a fixed text, and the screen shows it on the
     * left.
     */
    private fun reply(content: String) = "L:您好，客服已收到您的消息：$content"

    @Test
    fun historyShowsOldestToNewestPullLoadsOlderAndMarksRead() {
        app.loginAs("13700001101")
        // 31 messages, each answered: 62, one more page than the screen's 60
        repeat(31) { sendElsewhere("m$it") }
        // The expected order is R:m0, reply to m0, R:m1, and so on up to the reply to m30: 62 rows
        // in all.
        val conversation = (0 until 31).flatMap { listOf("R:m$it", reply("m$it")) }
        // The stand-in pushes each reply 100 ms after the send: let them go before the screen's socket
        // logs in, or they would arrive again on top of the history.
        Thread.sleep(300)

        val chat = open()
        // The first page holds the newest 60 rows. takeLast(60) drops R:m0 and its reply, so the
        // list runs from R:m1 to the reply to m30. That puts R:m30 at position 58 and its reply at
        // 59.
        app.waitFor { chat.mDataList.size == 60 }
        assertEquals(conversation.takeLast(60), rows(chat))
        assertTrue(holder(chat, 59) is ChatServiceAdapter.ViewLeftHolder)
        assertTrue(holder(chat, 58) is ChatServiceAdapter.ViewRightHolder)
        assertEquals("m30", text(holder(chat, 58)))

        // autoRefresh starts the pull that loads the older page.
        chat.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.autoRefresh()
        // The clock is advanced inside the wait so the refresh and its callbacks can run. The full
        // 62 rows must end in the same order as the conversation.
        app.waitFor { app.advance(100); chat.mDataList.size == 62 }
        assertEquals(conversation, rows(chat))

        val repository = KoinJavaComponent.get<SocketRepository>(SocketRepository::class.java)
        app.waitFor {
            // A size of 100 fetches the whole conversation in one page. The wait passes once every
            // message sent by the service account has status 1.
            runBlocking { repository.getMessageHistory(mapOf("friendId" to "1000000001", "page" to "1", "size" to "100")) }
                .data!!.filter { it.sendId == "1000000001" }.all { it.status == 1 }
        }
    }

    @Test
    fun sentMessageShowsOnceOnTheRightAndThePushedReplyOnTheLeft() {
        // Set before MainActivity is built, so the main screen starts with the protocol already
        // agreed.
        UserProvider.instance!!.isAgreeProtocol = true
        app.loginAs("13700001102")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_mine)!!.performClick()
        // The tab switch commits the fragment asynchronously. The wait lasts until MineFragment is
        // resumed and its view can be searched.
        app.waitFor { main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        // The click on this row is what starts the chat screen that openPushed picks up.
        mine.requireView().findViewById<View>(R.id.ll_service)!!.performClick()
        val chat = openPushed()

        val input = chat.findViewById<android.widget.EditText>(R.id.tv_content)!!
        input.setText("你好")
        chat.findViewById<View>(R.id.tv_send)!!.performClick()
        // Waits for the sent message and its reply. The extra sleep and clock step give any
        // duplicate time to arrive, so the exact-list check shows each message appears once.
        app.waitFor { chat.mDataList.size >= 2 }
        Thread.sleep(200)
        app.advance(100)
        assertEquals(listOf("R:你好", reply("你好")), rows(chat))
        // A send that went through clears the input.
        assertEquals("", input.text.toString())
        assertEquals("你好", text(holder(chat, 0) as ChatServiceAdapter.ViewRightHolder))
        assertTrue(holder(chat, 1) is ChatServiceAdapter.ViewLeftHolder)
    }

    @Test
    fun afterTheSocketDropsItReconnectsLogsInAgainAndAPushKeepsTheDraft() {
        app.loginAs("13700001103")
        val chat = open()
        // dropSockets returns how many open sockets the backend closed, and the screen's socket
        // must be one of them.
        assertTrue(AppRule.backend.dropSockets() >= 1)
        // A second login request shows that the socket reconnected and asked to log in again.
        app.waitFor { logins.count == 2 }

        val input = chat.findViewById<android.widget.EditText>(R.id.tv_content)!!
        input.setText("还没写完")
        sendElsewhere("在吗")
        // Only the pushed reply is added, since the message sent elsewhere is not listed. The
        // half-written text in the input stays as it was.
        app.waitFor { chat.mDataList.size == 1 }
        assertEquals(listOf(reply("在吗")), rows(chat))
        assertEquals("还没写完", input.text.toString())
    }

    @Test
    fun afterElevenDropsInARowTheChatMovesToTheBackupChannelAndStillGetsReplies() {
        app.loginAs("13700001105")
        val chat = open()
        for (drop in 1..10) {
            assertTrue(AppRule.backend.dropSockets() >= 1)
            // Each drop must be followed by a reconnect and a login, so the count climbs from 2 to
            // 11.
            app.waitFor { logins.count == drop + 1 }
        }
        // This eleventh drop in a row brings no further login request.
        AppRule.backend.dropSockets()
        // the backup channel asks for no login; it is ready once a message sent elsewhere gets its reply
        var tries = 0
        // tries starts at 0, so the first poll sends at once. After that, every 50th poll sends
        // again, in case earlier sends reached no listener.
        app.waitFor { if (tries++ % 50 == 0) sendElsewhere("还在吗"); chat.mDataList.isNotEmpty() }
        assertEquals(reply("还在吗"), rows(chat).last())
        // Still 11, so the backup channel connected without a login request.
        assertEquals(11, logins.count)
    }

    @Test
    fun aRefusedAddressDoesNotStopALaterConnect() {
        val context = RuntimeEnvironment.getApplication()
        // A bare SocketTask outside the screen. The first init gets an address that is not a
        // socket, and the second gets the backend's socket URL.
        val task = SocketTask()
        EventBus.getDefault().register(logins)
        task.init(context, "http://not-a-socket")
        task.init(context, AppRule.backend.socketUrl())
        // One login request shows that the second init connected even after the first address
        // failed.
        app.waitFor { logins.count == 1 }
        // Stops the task so its socket does not outlive the test.
        task.onDestroy()
    }

    @Test
    fun emptyMessageIsNotSentAndARefusedOneIsKept() {
        app.loginAs("13700001104")
        val chat = open()
        val input = chat.findViewById<android.widget.EditText>(R.id.tv_content)!!
        val send = chat.findViewById<View>(R.id.tv_send)!!

        // With empty input, the screen only toasts, and nothing is sent.
        send.performClick()
        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast())

        // blank text passes the screen's check; the backend refuses it and the text stays for another try
        ShadowToast.reset()
        input.setText("   ")
        send.performClick()
        // The backend refuses the blank text, and its message comes back as the same toast text.
        app.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast())
        assertEquals("   ", input.text.toString())
        // A refused message is not added to the list.
        assertTrue(chat.mDataList.isEmpty())
    }

    @Test
    fun appStartRunsTheChatServiceTheManifestDeclares() {
        val application = RuntimeEnvironment.getApplication()
        // App startup has already asked for WebSocketService. The intent is taken from the
        // application's queue of started services.
        val intent = shadowOf(application).nextStartedService
        assertEquals(WebSocketService::class.java.name, intent.component!!.className)
        // resolveService finds the service only if the manifest declares it.
        assertNotNull(application.packageManager.resolveService(intent, 0))
        val service = Robolectric.buildService(WebSocketService::class.java, intent).create().startCommand(0, 1)
        // After onStartCommand, the service must be running in the foreground with a notification.
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        service.destroy()
    }
}
