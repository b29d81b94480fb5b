/*
 * Robolectric tests of the launch flow: the consent dialog on first start, bottom navigation
 * across four pages, skipping the dialog once consent is stored, and storing a logged-in user's
 * default address when the main screen opens. Each test uses AppRule, which points the app at a
 * local backend and resets shared state between tests.
 */
package com.bridavan.baoyumy

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.bridavan.baoyumy.activity.SplashActivity
import com.brilano.module.fragment.HomeFragment
import com.brilano.module.fragment.MonthPayFragment
import com.brilano.module.fragment.SortFragment
import com.brilano.mine.fragment.MineFragment
import com.brilano.provider.UserProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val app = AppRule()

    private fun launch(): SplashActivity {
        val context = RuntimeEnvironment.getApplication()
        // Takes the launcher intent from the manifest, as a home screen would, so the splash gets
        // a real start intent.
        val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun firstStartAsksForConsentThenShowsTheFourPages() {
        val splash = launch()
        app.advance(500)
        val dialog = splash.supportFragmentManager.fragments.single() as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.tv_agree)!!.performClick()
        // Tapping agree must persist the consent flag before the main screen is started.
        assertTrue(UserProvider.instance!!.isAgreeProtocol)

        val main = app.launchNext<MainActivity>()
        val navigation = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)!!
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!
        val pages = listOf(
            R.id.navigation_mall to HomeFragment::class.java,
            R.id.navigation_category to SortFragment::class.java,
            R.id.navigation_install to MonthPayFragment::class.java,
            R.id.navigation_mine to MineFragment::class.java
        )
        // The list index is the expected pager position; a page counts as shown only once its
        // fragment is resumed, since ViewPager2 may create neighbouring pages early.
        pages.forEachIndexed { index, (item, page) ->
            navigation.findViewById<android.view.View>(item)!!.performClick()
            app.waitFor { main.supportFragmentManager.fragments.any { page.isInstance(it) && it.isResumed } }
            assertEquals(index, pager.currentItem)
        }
    }

    @Test
    fun laterStartSkipsTheDialog() {
        UserProvider.instance!!.isAgreeProtocol = true
        val splash = launch()
        app.advance(500)
        // With consent already stored no dialog fragment is added, yet the splash still starts
        // MainActivity, which launchNext checks.
        assertTrue(splash.supportFragmentManager.fragments.isEmpty())
        app.launchNext<MainActivity>()
    }

    @Test
    fun mainScreenStoresTheDefaultAddress() {
        UserProvider.instance!!.isAgreeProtocol = true
        app.loginAs("13900000001")
        app.saveAddress("科技园1号")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The address arrives asynchronously after setup, so the test polls until its ID is
        // stored; the expected text joins province, city, district and detail without separators.
        app.waitFor { !UserProvider.instance!!.userDefaultDetailAddressId.isNullOrEmpty() }
        assertEquals("广东省深圳市南山区科技园1号", UserProvider.instance!!.userDefaultDetailAddress)
    }
}
