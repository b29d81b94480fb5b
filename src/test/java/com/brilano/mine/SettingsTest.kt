/*
 * Checks the settings list and the screens behind it against the backend held by AppRule. It
 * covers which rows show when logged in and out, where each row leads, logout when the server
 * accepts or refuses it, account cancellation behind an agreement box, and the web page screen
 * used for protocol and about links. Rows are tapped by scrolling to them, advancing the clock so
 * they bind, then clicking the bound view. Where a tap starts a screen, the test reads it from the
 * application's queue of started intents. serverKnows asks the backend directly whether a token
 * still works, to show that logout and cancellation ended it on the server as well.
 */
package com.brilano.mine

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridavan.baoyumy.AppRule
import com.bridavan.baoyumy.MainActivity
import com.brilano.base.ActivityStackManager
import com.brilano.login.activity.UnionLoginActivity
import com.brilano.mine.activity.AboutMineActivity
import com.brilano.mine.activity.AccountSafeActivity
import com.brilano.mine.activity.AccountSafeDetailActivity
import com.brilano.mine.activity.CommonWebViewActivity
import com.brilano.mine.activity.SystemSettingActivity
import com.brilano.order.activity.ShopAddressListActivity
import com.brilano.provider.UserProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val app = AppRule()

    private val user get() = UserProvider.instance!!

    /**
     * setup() runs create, start and resume, so the list is filled before the test reads it.
     */
    private fun settings() = Robolectric.buildActivity(SystemSettingActivity::class.java).setup()

    private fun rows(settings: SystemSettingActivity) = settings.findViewById<RecyclerView>(R.id.recycler_content)!!

    private fun tapRow(settings: SystemSettingActivity, position: Int) {
        val list = rows(settings)
        list.scrollToPosition(position)
        // 600 ms of clock lets the scroll and binding finish before the holder is looked up.
        app.advance(600)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun nextIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun assertStarted(screen: Class<*>, url: String? = null, title: String? = null) {
        val intent = nextIntent()
        assertEquals(screen.name, intent.component!!.className)
        // These are the extras CommonWebViewActivity reads. For native screens both are expected
        // to be null.
        assertEquals(url, intent.getStringExtra("url"))
        assertEquals(title, intent.getStringExtra("title"))
    }

    /** Whether the backend still takes [token] for a call that needs a login. */
    private fun serverKnows(token: String): Boolean {
        val request = Request.Builder().url(AppRule.backend.baseUrl() + "/api/app/address/list?page=1&limit=10")
            .header("Authorization", token).build()
        // Only code 401 counts as an unknown token; any other code, successful or not, returns
        // true.
        return JSONObject(OkHttpClient().newCall(request).execute().body()!!.string()).getInt("code") != 401
    }

    @Test
    fun rowsWithSpacesAndLinesOpenTheirScreens() {
        app.loginAs("13911200001")
        val settings = settings().get()
        val adapter = rows(settings).adapter!!
        // Even positions 0 to 12 hold the tappable rows (type 0). Odd positions hold items of
        // types 1 and 2, and position 14 holds the logout row (type 3), for 15 items in all.
        assertEquals(listOf(0, 1, 0, 1, 0, 2, 0, 2, 0, 2, 0, 1, 0, 1, 3), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })

        val web = CommonWebViewActivity::class.java
        // Each entry gives a row position, the screen its tap starts, and for web rows the url and
        // title passed on.
        val expected = listOf<Triple<Int, Class<*>, Pair<String, String>?>>(
            Triple(0, ShopAddressListActivity::class.java, null),
            Triple(2, AccountSafeActivity::class.java, null),
            Triple(4, web, "https://mall.example/zc.html" to "注册协议"),
            Triple(6, web, "https://www.mall.example/ys.html" to "隐私协议"),
            Triple(8, web, "https://www.mall.example/gxqd.html" to "个人隐私共享清单"),
            Triple(10, web, "https://www.mall.example/gxqd.html" to "个人隐私收集清单"),
            Triple(12, AboutMineActivity::class.java, null)
        )
        // Each tap's intent is taken off the queue before the next tap, so every check reads its
        // own row's screen.
        for ((position, screen, page) in expected) {
            tapRow(settings, position)
            assertStarted(screen, page?.first, page?.second)
        }
        // The logout row is the last item and is a plain TextView.
        rows(settings).scrollToPosition(14)
        app.advance(600)
        assertEquals("退出登录", (rows(settings).findViewHolderForAdapterPosition(14)!!.itemView as TextView).text.toString())
    }

    @Test
    fun loggedOutTheAccountRowsAskForLoginAndThereIsNoLogoutRow() {
        val settings = settings().get()
        // Logged out, the list has 13 items, two fewer than logged in, and no logout row at
        // position 14.
        assertEquals(13, rows(settings).adapter!!.itemCount)
        // The address, account-safety and about rows start the login screen instead of their own.
        for (position in listOf(0, 2, 12)) {
            tapRow(settings, position)
            assertStarted(UnionLoginActivity::class.java)
        }
        // Protocol rows still open without a login.
        tapRow(settings, 4)
        assertStarted(CommonWebViewActivity::class.java, "https://mall.example/zc.html", "注册协议")
    }

    @Test
    fun logoutClearsTheLoginAndOpensLoginAndTheNextMainScreenClosesTheOldOne() {
        val phone = "13911200002"
        app.loginAs(phone)
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the second round finds the old main screen above other screens in the stack
        repeat(2) {
            val token = user.userToken!!
            val settings = settings().get()
            // Position 14 is the logout row.
            tapRow(settings, 14)
            // A logout the server accepts finishes the settings screen.
            app.waitFor { settings.isFinishing }
            assertFalse(user.isLogin)
            // The old token is refused by the backend too, so the logout reached the server.
            assertFalse(serverKnows(token))
            app.launchNext<UnionLoginActivity>()

            app.loginAs(phone)
            // Building a new MainActivity after logging in again must finish the previous one and
            // remove it from the activity stack. main then points at the new one for the second
            // round.
            val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertTrue(main.isFinishing)
            assertFalse(main in ActivityStackManager.getActivityStack())
            assertFalse(next.isFinishing)
            main = next
        }
    }

    @Test
    fun logoutRefusedByTheServerOpensLoginAndTheRowGoesOnReturn() {
        app.loginAs("13911200003")
        // the login ends elsewhere
        OkHttpClient().newCall(Request.Builder().url(AppRule.backend.baseUrl() + "/api/app/user/logout")
            .header("Authorization", user.userToken!!).build()).execute().close()
        // The controller is kept so the screen can be paused and resumed later.
        val controller = settings()
        val settings = controller.get()
        tapRow(settings, 14)
        // peekNextStartedActivity leaves the intent in the queue for assertStarted to take.
        app.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertStarted(UnionLoginActivity::class.java)
        assertFalse(user.isLogin)
        // Unlike a successful logout, the refused one leaves the settings screen open.
        assertFalse(settings.isFinishing)

        // Pausing and resuming rebuilds the list for the logged-out user: 13 items with no logout
        // row.
        controller.pause().resume()
        assertEquals(13, rows(settings).adapter!!.itemCount)
    }

    @Test
    fun cancellationNeedsTheAgreementThenWritesTheAccountOffAndOpensLogin() {
        app.loginAs("13911200004")
        val token = user.userToken!!
        // Row 2 opens account safety, and its ll_account item leads to the cancellation detail.
        tapRow(settings().get(), 2)
        app.launchNext<AccountSafeActivity>().findViewById<View>(R.id.ll_account)!!.performClick()
        val detail = app.launchNext<AccountSafeDetailActivity>()
        val submit = detail.findViewById<View>(R.id.tv_submit)!!

        // Without the box ticked, submit only toasts, and the token still works on the server.
        submit.performClick()
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast())
        assertTrue(serverKnows(token))

        val protocol = detail.findViewById<TextView>(R.id.tv_protocol)!!
        // Links are taken in getSpans order. The checks expect the user agreement first and the
        // privacy policy second.
        val links = (protocol.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(protocol)
        assertStarted(CommonWebViewActivity::class.java, "https://company.example/bysczc.html", "用户协议")
        links[1].onClick(protocol)
        assertStarted(CommonWebViewActivity::class.java, "https://www.company.example/byscys.html", "隐私协议")

        detail.findViewById<View>(R.id.iv_un_select)!!.performClick()
        submit.performClick()
        // A cancellation that goes through finishes the detail screen, clears the local login,
        // ends the token on the server and opens login.
        app.waitFor { detail.isFinishing }
        assertFalse(user.isLogin)
        assertFalse(serverKnows(token))
        app.launchNext<UnionLoginActivity>()
    }

    private fun pressBack(activity: android.app.Activity) {
        // A back press is a key down followed by a key up, and both are sent so the activity sees
        // a whole press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun aboutLinkOpensTheWebPageWhichLoadsTheUrlAndWalksBackThroughItsPages() {
        app.loginAs("13911200005")
        tapRow(settings().get(), 12)
        app.launchNext<AboutMineActivity>().findViewById<View>(R.id.tv_desc)!!.performClick()
        val web = app.launchNext<CommonWebViewActivity>()
        assertEquals("ICP/IP地址/域名信息备案管理系统", web.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val view = web.findViewById<WebView>(R.id.view_web)!!
        val page = shadowOf(view)
        assertEquals("https://beian.miit.gov.cn", page.lastLoadedUrl)
        // The web view is set never to load http content inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)

        // a link in the page loads in the same view (the shadow keeps history as the engine would)
        page.pushEntryToHistory("https://beian.miit.gov.cn")
        // A true return means the client loaded the url in this same view, as lastLoadedUrl then
        // shows.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(view, "https://beian.miit.gov.cn/next"))
        assertEquals("https://beian.miit.gov.cn/next", page.lastLoadedUrl)
        page.pushEntryToHistory("https://beian.miit.gov.cn/next")

        // With two pages in history, the first back press goes back one page and leaves the screen
        // open. The second has no earlier page, so it finishes the screen.
        pressBack(web)
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)
        pressBack(web)
        assertTrue(web.isFinishing)
    }

    @Test
    fun webPageWithAnEmptyTitleShowsTheDefaultTitle() {
        // The intent is built directly with an empty title extra, to reach the fallback title.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity::class.java)
            .putExtra("url", "https://mall.example/zc.html").putExtra("title", "")
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        assertEquals("网页", web.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The url extra is loaded as given, even though the title fell back.
        assertEquals("https://mall.example/zc.html", shadowOf(web.findViewById<WebView>(R.id.view_web)!!).lastLoadedUrl)
    }
}
