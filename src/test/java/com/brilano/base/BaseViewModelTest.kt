/*
 * Checks BaseViewModel under Robolectric: the JSON request body it builds, and how transformDate
 * handles a BaseResultData by its code. A code of 200 hands the data to the block. Other codes
 * return null and toast the message, and 401 also ends the stored login. Activities added during a
 * test are finished afterwards, so the shared stack starts empty for the next one.
 */
package com.brilano.base

import androidx.fragment.app.FragmentActivity
import com.brilano.entity.UserInfoEntity
import com.brilano.provider.UserProvider
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseViewModelTest {
    private val viewModel = BaseViewModel()

    /**
     * transformDate is a member extension, so it runs inside the view model's scope. For code 200
     * and data 5, the block returns "handled 5".
     */
    private fun <T> BaseResultData<T>.check(): String? = with(viewModel) { this@check.transformDate { "handled ${it.data}" } }

    @After
    fun clearStack() = ActivityStackManager.finishAllActivity()

    @Test
    fun jsonBodyCarriesTheContent() {
        // The false flag is passed through as given. The test expects the JSON string back
        // unchanged, with a UTF-8 JSON content type.
        val body = viewModel.requestStartDateTransform("""{"phone":"1"}""", false)
        val buffer = Buffer().also { body.writeTo(it) }
        assertEquals("application/json; charset=utf-8", body.contentType().toString())
        assertEquals("""{"phone":"1"}""", buffer.readUtf8())
    }

    @Test
    fun successReachesTheBlock() {
        assertEquals("handled 5", BaseResultData(200, null, 5).check())
    }

    @Test
    fun otherCodesToastTheMessage() {
        assertNull(BaseResultData<Int>(500, "库存不足").check())
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun invalidTokenClearsTheUser() {
        // A live activity is put on the stack before the 401 case runs.
        ActivityStackManager.addActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        UserProvider.instance!!.saveUserInfo(UserInfoEntity(token = "old"))
        assertTrue(UserProvider.instance!!.isLogin)

        assertNull(BaseResultData<Int>(401, "未登录").check())
        assertFalse(UserProvider.instance!!.isLogin)
    }
}
