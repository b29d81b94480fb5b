/*
 * Robolectric tests that drive the main screen's tabs against a local backend. They open
 * MainActivity with consent given, switch tabs by clicking bottom items, and wait on the main
 * looper and app clock until lists fill. Helpers scroll RecyclerViews to a row, pull
 * SmartRefreshLayout to refresh or load more while recording its states, and pop the next started
 * intent to check navigation. Two tests rebind HomeService through Koin to force a network failure
 * and error codes.
 */
package com.bridavan.baoyumy

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brilano.base.BaseResultData
import com.brilano.chat.activity.ChatServiceActivity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.gson.GsonConverterFactory
import com.brilano.login.activity.UnionLoginActivity
import com.brilano.mine.activity.SystemSettingActivity
import com.brilano.mine.fragment.MineFragment
import com.brilano.module.entity.HomeTitleDataEntity
import com.brilano.module.fragment.HomeFragment
import com.brilano.module.fragment.MonthPayFragment
import com.brilano.module.fragment.SortFragment
import com.brilano.module.service.HomeService
import com.brilano.module.view.HomeCatalogueView
import com.brilano.order.activity.OrderListActivity
import com.brilano.provider.UserProvider
import com.brilano.shop.activity.ShopCarActivity
import com.brilano.shop.activity.ShopDetailActivity
import com.brilano.shop.activity.ShopSearchActivity
import com.brilano.shop.activity.ShopSortActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import java.net.ServerSocket

/** The four tabs of the main screen (home, ranking, the user's page) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @get:Rule
    val app = AppRule()

    private fun openMain(): MainActivity {
        // Consent is stored before the activity is built, as it would be after the splash.
        UserProvider.instance!!.isAgreeProtocol = true
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Clicks the bottom item, waits until a fragment of type F is resumed, then returns the first
     * attached F.
     */
    private inline fun <reified F : Fragment> MainActivity.tab(item: Int): F {
        findViewById<View>(item)!!.performClick()
        app.waitFor { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.first { it is F } as F
    }

    /** Runs the looper and the app's clock (refresh animations, layout) until [done]. */
    private fun settle(done: () -> Boolean) = app.waitFor { app.advance(50); done() }

    /**
     * Scrolls first because holders exist only for laid-out rows; settle then advances the clock
     * until the row is bound.
     */
    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        scrollToPosition(position)
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun RecyclerView.ViewHolder.text(id: Int) = itemView.findViewById<TextView>(id)!!.text.toString()

    /**
     * Counts adapter items, header rows included, not visible children.
     */
    private val RecyclerView.count get() = adapter!!.itemCount

    /** Pulls to refresh (or up to load more) and answers the states the layout went through until it rests. */
    private fun SmartRefreshLayout.pull(load: Boolean): List<RefreshState> {
        // Records each state entered from here on; the listener replaces any one set earlier on
        // this layout.
        val seen = mutableListOf<RefreshState>()
        setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                seen += newState
            }
        })
        // The call must report that the layout accepted the pull.
        assertTrue(if (load) autoLoadMore() else autoRefresh())
        // Waiting for a non-empty record and then None proves the pull both began and ended, since
        // the state is None before it starts too.
        settle { seen.isNotEmpty() && state == RefreshState.None }
        return seen
    }

    /**
     * Each read pops the next started intent, so reading twice gives different results and null
     * once none are left.
     */
    private val started: Intent? get() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Taps [view] and answers the class of the screen it started. */
    private fun open(view: View): String {
        view.performClick()
        return started!!.component!!.className
    }

    @Test
    fun homeShowsHeaderAndPremiumPagesAndOpensDetailSortAndSearch() {
        val home = openMain().tab<HomeFragment>(R.id.navigation_mall)
        val grid = home.mBinding!!.viewShop.binding
        val list = grid.recyclerView
        // Thirteen rows: one header row and the first twelve goods.
        settle { list.count == 13 }

        val header = list.holder(0)
        val banner = header.itemView.findViewById<BannerViewPager<*>>(R.id.view_banner)!!
        // BannerViewPager holds a ViewPager2 as its first child, whose adapter has three banner
        // items.
        assertEquals(3, (banner.getChildAt(0) as ViewPager2).adapter!!.itemCount)
        val menu = header.itemView.findViewById<HomeCatalogueView>(R.id.view_home_catalogue)!!
        assertEquals(View.VISIBLE, menu.visibility)
        // Five columns per row, yet only four categories are listed.
        assertEquals(5, (menu.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        assertEquals(4, menu.binding.recyclerView.count)
        assertEquals("水果生鲜", menu.binding.recyclerView.holder(0).text(R.id.tv_content))
        assertEquals("海南金钻凤梨 5斤装", list.holder(1).text(R.id.tv_title))

        // Sixteen premium goods: load more appends the last four; a refresh starts again from the header
        // and page 1.
        assertTrue(RefreshState.LoadFinish in grid.refreshLayout.pull(load = true))
        // 1 header + 12 + 4 goods = 17; falling back to 13 after the refresh shows the list is
        // replaced, not appended.
        assertEquals(17, list.count)
        assertTrue(RefreshState.RefreshFinish in grid.refreshLayout.pull(load = false))
        assertEquals(13, list.count)

        // Row 2 is the second product, as row 0 is the header; its detail screen gets product id
        // 3.
        list.holder(2).itemView.performClick()
        assertEquals(3, app.launchNext<ShopDetailActivity>().id)
        menu.binding.recyclerView.holder(1).itemView.performClick()
        // The second category opens the sort screen with its ID as the string "2".
        assertEquals("2", app.launchNext<ShopSortActivity>().sortId)
        // The search box sits inside the header row.
        list.holder(0).itemView.findViewById<View>(R.id.tv_search_content)!!.performClick()
        app.launchNext<ShopSearchActivity>()
    }

    @Test
    fun rankingShowsHeaderRowAndBadgesAndOpensDetail() {
        val view = openMain().tab<SortFragment>(R.id.navigation_category).mBinding!!.viewSortList.binding
        val list = view.recyclerView
        // Same first page as home: a header row plus twelve ranked goods.
        settle { list.count == 13 }

        val top = list.holder(0).itemView
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.iv_top)!!.visibility)
        assertEquals(View.GONE, top.findViewById<View>(R.id.ll_root)!!.visibility)
        // Rows 1 to 4 carry the four rank badges in order, matched by the resource each image came
        // from; from row 5 the badge is hidden.
        listOf(com.brilano.module.R.drawable.sort_one, com.brilano.module.R.drawable.sort_two, com.brilano.module.R.drawable.sort_three, com.brilano.module.R.drawable.sort_four).forEachIndexed { i, badge ->
            val row = list.holder(i + 1).itemView
            assertEquals(View.GONE, row.findViewById<View>(R.id.iv_top)!!.visibility)
            assertEquals(badge, shadowOf(row.findViewById<ImageView>(R.id.iv_sort)!!.drawable).createdFromResId)
        }
        assertEquals(View.GONE, list.holder(5).itemView.findViewById<View>(R.id.iv_sort)!!.visibility)
        assertEquals("每日坚果 30袋", list.holder(1).text(R.id.tv_title))

        // Twenty-two goods: load more appends the other ten, a refresh starts again with one header row.
        assertTrue(RefreshState.LoadFinish in view.refreshLayout.pull(load = true))
        // 1 header + 12 + 10 goods = 23 rows.
        assertEquals(23, list.count)
        assertTrue(RefreshState.RefreshFinish in view.refreshLayout.pull(load = false))
        assertEquals(13, list.count)
        // After rebinding by the refresh, the header row still hides its product layout.
        assertEquals(View.GONE, list.holder(0).itemView.findViewById<View>(R.id.ll_root)!!.visibility)

        // Clicks go to ll_root, not the row; row 2, the second ranked product, opens detail for id
        // 10.
        list.holder(2).itemView.findViewById<View>(R.id.ll_root)!!.performClick()
        assertEquals(10, app.launchNext<ShopDetailActivity>().id)
    }

    @Test
    fun monthPayPageShows() {
        val page = openMain().tab<MonthPayFragment>(R.id.navigation_install).mBinding!!
        // isShown holds only if the views and all their ancestors are visible.
        assertTrue(page.llMoney.isShown && page.llTip.isShown)
    }

    @Test
    fun failedCallToastsAndStopsTheRefresh() {
        // Binds a free port and closes it at once, so connections to it are refused quickly.
        val closedPort = ServerSocket(0).use { it.localPort }
        val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:$closedPort")
            .addConverterFactory(GsonConverterFactory.create()).build().create(HomeService::class.java)
        // Loaded before the activity is built, so the home page resolves this service instead of
        // the app's.
        loadKoinModules(module { single { unreachable } })
        val main = openMain()
        val fail = main.getString(R.string.app_http_fail)
        val grid = main.tab<HomeFragment>(R.id.navigation_mall).mBinding!!.viewShop.binding
        // The first load already fails and toasts the app's failure text.
        settle { ShadowToast.getTextOfLatestToast() == fail }
        // With toasts cleared, the later check passes only if the refresh itself toasts again.
        ShadowToast.reset()

        assertTrue(RefreshState.RefreshFinish in grid.refreshLayout.pull(load = false))
        assertEquals(fail, ShadowToast.getTextOfLatestToast())
        // A single row is left, since no goods ever arrived.
        assertEquals(1, grid.recyclerView.count)
    }

    @Test
    fun otherCodesToastTheMessageAnd401OpensLogin() {
        // A captured var: changing it later changes what every stubbed call answers.
        var code = 500
        loadKoinModules(module {
            single<HomeService> {
                object : HomeService {
                    override suspend fun getHomeData(map: Map<String, String>) =
                        BaseResultData<HomeTitleDataEntity>(code, "服务繁忙", null)
                    override suspend fun getHomeRecommendList(map: Map<String, String>) =
                        BaseResultData<ShopOutEntity>(code, "服务繁忙", null)
                    override suspend fun getSortShopList(map: Map<String, String>) =
                        BaseResultData<ShopOutEntity>(code, "服务繁忙", null)
                }
            }
        })
        // Logs in first so the 401 case has a session to clear.
        app.loginAs("13600000001")
        val grid = openMain().tab<HomeFragment>(R.id.navigation_mall).mBinding!!.viewShop.binding
        settle { ShadowToast.getTextOfLatestToast() == "服务繁忙" }
        // Drains intents started so far so launchNext sees only the one the 401 causes; the body
        // is empty because each read of started pops one.
        while (started != null) Unit

        code = 401
        // With code 401 the refresh still finishes, the login screen starts and the stored login
        // is cleared.
        assertTrue(RefreshState.RefreshFinish in grid.refreshLayout.pull(load = false))
        app.launchNext<UnionLoginActivity>()
        assertFalse(UserProvider.instance!!.isLogin)
    }

    @Test
    fun userPageShowsNameAndMaskedPhoneAndShortcutsOpenTheirScreens() {
        app.loginAs("13600001234")
        val page = openMain().tab<MineFragment>(R.id.navigation_mine).mBinding!!
        // The name ends in the phone's last four digits; the phone shows with its fourth to
        // seventh digits masked.
        assertEquals("用户1234", page.tvName.text.toString())
        assertEquals("136****1234", page.tvPhone.text.toString())

        assertEquals(OrderListActivity::class.java.name, open(page.llAll))
        // The third child of the order row opens the order list at page index 2.
        page.llOrder.getChildAt(2).performClick()
        // Kept in a local, since each read of started pops the intent.
        val toReceive = started!!
        assertEquals(OrderListActivity::class.java.name, toReceive.component!!.className)
        assertEquals(2, toReceive.getIntExtra("currentPage", -1))
        assertEquals(ShopCarActivity::class.java.name, open(page.llShopCar))
        assertEquals(ChatServiceActivity::class.java.name, open(page.llService))
        assertEquals(SystemSettingActivity::class.java.name, open(page.llSetting))
    }

    @Test
    fun userPageAsksForLoginExceptForSettingsAndLoadsRecommendedGoodsByPage() {
        val page = openMain().tab<MineFragment>(R.id.navigation_mine).mBinding!!
        assertEquals(page.root.context.getString(R.string.app_login), page.tvName.text.toString())
        assertEquals(page.root.context.getString(R.string.app_login_desc), page.tvPhone.text.toString())
        // When logged out, each shortcut, including the first order-row child and user info, opens
        // the login screen.
        for (shortcut in listOf(page.llAll, page.llOrder.getChildAt(0), page.llShopCar, page.llService, page.llUserInfo)) {
            assertEquals(UnionLoginActivity::class.java.name, open(shortcut))
        }
        // Settings opens even when logged out.
        assertEquals(SystemSettingActivity::class.java.name, open(page.llSetting))

        // A title row and the first twelve of sixteen hot goods; load more appends the last four.
        val goods = page.viewShopRecommend
        app.waitFor { goods.dataList.size == 13 }
        assertTrue(RefreshState.LoadFinish in page.refreshLayout.pull(load = true))
        assertEquals(17, goods.dataList.size)
    }
}
