/*
 * Exercises the code-login screen end to end against the backend held by AppRule. It covers
 * requesting a code and the countdown on its label, enabling the login button, the agreement box
 * and protocol links, and refusals for an empty phone, a missing agreement or a wrong code. It
 * also covers the return to login when a later call's token is no longer accepted. The helper
 * extensions reach inside compound views: each field's text is a child tv_content, and the
 * send-code label is tv_send_code. Each step waits on the backend or advances the Robolectric
 * clock before it asserts.
 */
package com.brilano.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridavan.baoyumy.AppRule
import com.bridavan.baoyumy.MainActivity
import com.brilano.login.activity.UnionLoginActivity
import com.brilano.login.repository.LoginRepository
import com.brilano.mine.activity.CommonWebViewActivity
import com.brilano.order.activity.ShopAddressListActivity
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UnionLoginActivityTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so each read goes to UserProvider.instance at that moment.
     */
    private val user get() = UserProvider.instance!!

    /** The login screen as the app reaches it: a screen that needs login, pushed while logged out. */
    private fun openLogin(): UnionLoginActivity {
        KRouter.push("/module_order/shop_address_list", true)
        // launchNext builds whichever screen the push started, here typed as the login screen.
        return app.launchNext()
    }

    private fun UnionLoginActivity.field(id: Int) = findViewById<View>(id)!!.findViewById<TextView>(R.id.tv_content)!!
    private fun UnionLoginActivity.sendCode() = findViewById<View>(R.id.etv_code)!!.findViewById<TextView>(R.id.tv_send_code)!!
    private fun UnionLoginActivity.loginSelected(): Boolean {
        val button = findViewById<View>(R.id.view_login)!!.findViewById<View>(R.id.tv_content)!!
        // The button counts as enabled when its background came from button_select_ground. The
        // shadow records which resource the drawable was created from.
        return shadowOf(button.background).createdFromResId == R.drawable.button_select_ground
    }
    private fun UnionLoginActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun sendCodeThenLogInWithTheIssuedCode() {
        val phone = "13700000001"
        val login = openLogin()
        login.field(R.id.etv_phone).text = phone
        assertFalse(login.loginSelected())

        login.sendCode().performClick()
        // The countdown shows 59 once the backend has answered. Advancing the clock 1000 ms moves
        // it to 58.
        app.waitFor { login.sendCode().text == "59s后重新获取" }
        app.advance(1000)
        assertEquals("58s后重新获取", login.sendCode().text)

        // Uses the code the backend actually issued to this phone.
        login.field(R.id.etv_code).text = app.backendCode(phone)
        assertTrue(login.loginSelected())
        // Ticks the agreement box, without which login is refused.
        login.click(R.id.iv_un_select)
        login.click(R.id.view_login)
        app.waitFor { user.isLogin }
        assertEquals(phone, user.phone)
        assertEquals("用户0001", user.nickName)
        // A successful login goes on to MainActivity.
        app.launchNext<MainActivity>()

        // Sixty more seconds run the countdown out, and the label returns to the send_code string.
        app.advance(60_000)
        assertEquals(login.getString(R.string.send_code), login.sendCode().text)
    }

    /**
     * lastCode is null until a code has been requested for that phone, and the !! then fails the
     * test right here.
     */
    private fun AppRule.backendCode(phone: String) = AppRule.backend.lastCode(phone)!!

    @Test
    fun fieldsToggleAndProtocolLinks() {
        val login = openLogin()
        // The button needs both fields filled. Code only, then both, then code cleared again gives
        // off, on, off.
        login.field(R.id.etv_code).text = "123456"
        assertFalse(login.loginSelected())
        login.field(R.id.etv_phone).text = "13700000002"
        assertTrue(login.loginSelected())
        login.field(R.id.etv_code).text = ""
        assertFalse(login.loginSelected())

        login.click(R.id.iv_un_select)
        // The two images act as one checkbox. Tapping the unticked one shows the ticked one and
        // hides itself, and tapping the ticked one reverses that.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.iv_select)!!.visibility)
        assertEquals(View.GONE, login.findViewById<View>(R.id.iv_un_select)!!.visibility)
        login.click(R.id.iv_select)
        assertEquals(View.GONE, login.findViewById<View>(R.id.iv_select)!!.visibility)

        val protocol = login.findViewById<TextView>(R.id.tv_protocol)!!
        // Sorting by span start makes links[0] the first link in the text, whatever order getSpans
        // returns.
        val links = (protocol.text as Spanned).getSpans(0, protocol.text.length, ClickableSpan::class.java)
            .sortedBy { (protocol.text as Spanned).getSpanStart(it) }
        listOf("用户协议" to "https://agreement.example/bysczc.html", "隐私协议" to "https://www.agreement.example/byscys.html")
            .forEachIndexed { i, (title, url) ->
                links[i].onClick(protocol)
                // Each link click starts CommonWebViewActivity, which shows the link's url and
                // title.
                val web = app.launchNext<CommonWebViewActivity>()
                assertEquals(url, web.url)
                assertEquals(title, web.findViewById<TextView>(R.id.tv_title)!!.text.toString())
            }
    }

    @Test
    fun emptyPhoneAndNoAgreementAreRefused() {
        val login = openLogin()
        login.sendCode().performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // With no phone entered, no code is requested and the label keeps its text.
        assertEquals(login.getString(R.string.send_code), login.sendCode().text)

        login.field(R.id.etv_phone).text = "13700000003"
        login.field(R.id.etv_code).text = "123456"
        login.click(R.id.view_login)
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast())
        // Null shows that no code request reached the backend for this phone.
        assertNull(AppRule.backend.lastCode("13700000003"))
        assertFalse(user.isLogin)
    }

    @Test
    fun wrongCodeShowsTheServerMessage() {
        val phone = "13700000004"
        val login = openLogin()
        login.field(R.id.etv_phone).text = phone
        login.sendCode().performClick()
        app.waitFor { AppRule.backend.lastCode(phone) != null }
        // Picks a code that differs from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        val wrong = if (app.backendCode(phone) == "000000") "111111" else "000000"
        login.field(R.id.etv_code).text = wrong
        login.click(R.id.iv_un_select)
        login.click(R.id.view_login)
        // The toast carries the server's own message text.
        app.waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(user.isLogin)
        // No screen was started, so the user stays on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun unauthorizedLaterCallReturnsToLoginWithUserCleared() {
        val phone = "13700000005"
        app.loginAs(phone)
        // One saved address gives the list one row, so the wait below shows that the first load
        // succeeded with the stored token.
        app.saveAddress("科技园5号")
        KRouter.push("/module_order/shop_address_list", true)
        val list = app.launchNext<ShopAddressListActivity>()
        val recycler = list.findViewById<RecyclerView>(com.brilano.order.R.id.recycler_content)!!
        app.waitFor { recycler.adapter!!.itemCount == 1 }

        // The same phone logs in on another device: the stored token is no longer known.
        runBlocking {
            // Requests a code and logs in through the repository, outside the app's screens. This
            // leaves the app's stored user untouched while the backend issues a new token.
            val repository = KoinJavaComponent.get<LoginRepository>(LoginRepository::class.java)
            repository.getSendSmsCode(mapOf("phone" to phone))
            val body = JSONObject().put("phone", phone).put("captcha", AppRule.backend.lastCode(phone)).toString()
            repository.getPhoneLogin(RequestBody.create(MediaType.parse("application/json"), body))
        }
        // The next call with the stored token fails. The app clears the user, so the phone becomes
        // empty, and it opens login.
        KRouter.push("/module_order/shop_address_list", true)
        app.launchNext<ShopAddressListActivity>()
        app.waitFor { !user.isLogin }
        assertEquals("", user.phone)
        app.launchNext<UnionLoginActivity>()
    }
}
