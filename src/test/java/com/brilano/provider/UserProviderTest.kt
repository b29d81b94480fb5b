/*
 * Checks the user store's login round trip with the real application class. Saving a user makes
 * isLogin true and exposes the token, nickname and phone. Clearing ends the login and empties the
 * phone but keeps the protocol consent.
 */
package com.brilano.provider

import com.brilano.base.BaseApplication
import com.brilano.entity.UserInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserProviderTest {

    @Test
    fun savesLoginAndClearsIt() {
        // The test assumes BaseApplication has created the shared instance and that no login is
        // stored yet.
        val provider = UserProvider.instance!!
        assertFalse(provider.isLogin)

        provider.saveUserInfo(UserInfoEntity(uid = "7", token = "tk-7", phone = "13800001111", nikeName = "Ann", type = "1"))
        assertTrue(provider.isLogin)
        assertEquals("tk-7", provider.userToken)
        assertEquals("Ann", provider.nickName)
        assertEquals("13800001111", provider.phone)

        provider.isAgreeProtocol = true
        provider.clearUserDate()
        assertFalse(provider.isLogin)
        assertEquals("", provider.phone)
        // Consent outlives a logout.
        assertTrue(provider.isAgreeProtocol)
    }
}
