/*
 * Exercises the order list, whose ViewPager holds one OrderListFragment per status tab, and the
 * screens its rows open: payment, product detail, the paid-order result, address picking, the
 * order detail with its tracking dialog, and the comment screen. Orders are created on the server
 * through the rule and moved along with markPaid and markShipped, then found by order number in
 * each tab's OrderListView data. The helpers reach a tab's fragment by its pager tag and wait for
 * that tab's exact list. After the UI steps, results are checked on the server through
 * OrderDetailRepository or a raw HTTP call.
 */
package com.brilano.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.androidkun.xtablayout.XTabLayout
import com.bridavan.baoyumy.AppRule
import com.brilano.chat.activity.ChatServiceActivity
import com.brilano.common.view.ShopRecommendView
import com.brilano.login.activity.UnionLoginActivity
import com.brilano.order.activity.CommentActivity
import com.brilano.order.activity.OrderDetailActivity
import com.brilano.order.activity.OrderListActivity
import com.brilano.order.activity.PaySuccessActivity
import com.brilano.order.activity.ShopAddressListActivity
import com.brilano.order.fragment.OrderListFragment
import com.brilano.order.repository.OrderDetailRepository
import com.brilano.order.view.OrderListView
import com.brilano.pay.activity.ShopPayActivity
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.shop.activity.ShopDetailActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The order list (tabs, paging, search, recommendations) and the actions of its rows; the order detail
 * with its tracking sheet, and the comment screen with a picked photo.
 */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    @get:Rule
    val app = AppRule()

    /**
     * Read through the rule on each access.
     */
    private val backend get() = AppRule.backend

    @Test
    fun eachTabShowsItsOrdersTheSearchFiltersAndAnEmptyTabRecommends() {
        val address = login("13710009001")
        val pineapple = app.createOrder(address)
        val orange = app.createOrder(address, productId = 2, attrValueId = 201)
        val paid = app.createOrder(address).also { backend.markPaid(it) }
        val shipped = app.createOrder(address).also { backend.markPaid(it); backend.markShipped(it) }

        val list = openList(0)
        // Tab 0 holds only the unpaid orders, newest first, so the orange order created later
        // comes before the pineapple.
        await(list, 0, orange, pineapple)
        val search = list.findViewById<TextView>(R.id.etv_search)!!
        // The search box filters as its text changes: a product name keeps only the orange order,
        // an order number keeps only that order, and an empty box restores the tab.
        search.text = "脐橙"
        await(list, 0, orange)
        search.text = pineapple
        await(list, 0, pineapple)
        search.text = ""
        await(list, 0, orange, pineapple)

        // The paid order shows in tab 1 and the shipped one in tab 2.
        select(list, 1, paid)
        // The selected tab title takes the accent colour and the others go back to the plain one.
        assertEquals(list.getColor(R.color.color_FF3530), tabTitle(list, 1).currentTextColor)
        assertEquals(list.getColor(R.color.color_333333), tabTitle(list, 0).currentTextColor)
        select(list, 2, shipped)
        // None of this user's orders fall in tab 4, so it shows the recommendation view, which
        // must have loaded items while the order list is hidden.
        select(list, 4)
        val recommend = page(list, 4).requireView().findViewById<ShopRecommendView>(R.id.view_shop_recommend)!!
        app.waitFor { recommend.dataList.isNotEmpty() }
        assertEquals(View.GONE, orderList(list, 4).visibility)

    }

    @Test
    fun loadMoreAppendsTheNextPageAndAFailedRefreshStillStopsTheSpinner() {
        val address = login("13710009002")
        // 13 orders against a page of 12; reversed so the expected list is newest first, as the
        // screen shows it.
        val orders = (1..13).map { app.createOrder(address, productId = 5, attrValueId = 501) }.reversed()
        val list = openList(0)
        await(list, 0, *orders.take(12).toTypedArray())
        val refresh = page(list, 0).requireView() as SmartRefreshLayout
        // Load more appends the 13th, oldest order; the extra 2000 ms lets the footer finish so
        // the state is back to None.
        refresh.autoLoadMore()
        app.advance(1000)
        app.waitFor { shown(list, 0) == orders }
        app.advance(2000)
        assertEquals(RefreshState.None, refresh.state)

        // A token the server rejects makes the refresh fail and sends the user to the login
        // screen, yet the spinner must still return to None.
        UserProvider.instance!!.userToken = "expired"
        refresh.autoRefresh()
        app.advance(1000)
        app.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        app.advance(2000)
        assertEquals(RefreshState.None, refresh.state)
        assertEquals(UnionLoginActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun cancelRefundAndConfirmReceiptMoveOrdersBetweenTabs() {
        val address = login("13710009003")
        val unpaid = app.createOrder(address)
        val paid = app.createOrder(address).also { backend.markPaid(it) }
        val shipped = app.createOrder(address).also { backend.markPaid(it); backend.markShipped(it) }
        val list = openList(0)
        await(list, 0, unpaid)

        // On an unpaid row this button cancels the order, which then leaves tab 0.
        row(list, 0, 0).findViewById<View>(R.id.tv_delete_order)!!.performClick()
        app.waitFor { shown(list, 0).isEmpty() }
        select(list, 1, paid)
        // On a paid row the main button asks for a refund; the order leaves tab 1 and turns up in
        // tab 5 with the refund-applied status text.
        row(list, 1, 0).findViewById<View>(R.id.tv_buy)!!.performClick()
        await(list, 1)
        assertEquals("您的退款申请已提交", ShadowToast.getTextOfLatestToast())
        select(list, 5, paid)
        assertEquals(list.getString(R.string.user_order_refund_apply),
            row(list, 5, 0).findViewById<TextView>(R.id.tv_buy_status_desc)!!.text.toString())
        select(list, 2, shipped)
        // On a shipped row this button confirms receipt, moving the order from tab 2 to tab 3; the
        // cancelled order shows nowhere, so tab 0 ends empty with recommendations.
        row(list, 2, 0).findViewById<View>(R.id.tv_update_address)!!.performClick()
        await(list, 2)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        select(list, 3, shipped)
        select(list, 0)
    }

    @Test
    fun payOpensThePayScreenAndRowsOpenTheProductOrTheOrderResult() {
        val address = login("13710009004")
        val unpaid = app.createOrder(address)
        val paid = app.createOrder(address, productId = 2, attrValueId = 201).also { backend.markPaid(it) }
        val list = openList(0)
        await(list, 0, unpaid)

        // For an unpaid order the button opens payment with the order number, the one-unit total
        // of 39.90 plus 8.00 freight, and view type 1.
        row(list, 0, 0).findViewById<View>(R.id.tv_buy)!!.performClick()
        val pay = nextStarted()
        assertEquals(ShopPayActivity::class.java.name, pay.component?.className)
        assertEquals(unpaid, pay.getStringExtra("orderNo"))
        assertEquals("47.90", pay.getStringExtra("payMoney"))
        assertEquals(1, pay.getIntExtra("viewType", 0))
        // Tapping the body of an unpaid row opens its product by product id; on a paid row the
        // same tap opens the order result screen.
        row(list, 0, 0).performClick()
        val product = nextStarted()
        assertEquals(ShopDetailActivity::class.java.name, product.component?.className)
        assertEquals(1, product.getIntExtra("id", 0))

        select(list, 1, paid)
        row(list, 1, 0).performClick()
        val result = app.launchNext<PaySuccessActivity>()
        val code = result.findViewById<TextView>(R.id.tv_order_code)!!
        app.waitFor { code.text.toString() == paid }
        assertEquals("待发货", result.findViewById<TextView>(R.id.tv_status)!!.text.toString())
        assertEquals("赣南脐橙 3斤", result.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertTrue(result.findViewById<TextView>(R.id.tv_create_time)!!.text.isNotEmpty())
        result.findViewById<View>(R.id.tv_copy_order)!!.performClick()
        // Copying puts the order number on the system clipboard.
        assertEquals(paid, clipboard())
    }

    @Test
    fun changeAddressPicksFromTheAddressListAndUpdatesTheOrder() {
        val address = login("13710009005")
        // The user now has two addresses, the default saved at login and this one.
        app.saveAddress("海岸城2号", isDefault = false)
        val order = app.createOrder(address)
        val list = openList(0)
        await(list, 0, order)

        row(list, 0, 0).findViewById<View>(R.id.tv_update_address)!!.performClick()
        val picker = app.launchNext<ShopAddressListActivity>()
        val rows = picker.findViewById<RecyclerView>(R.id.recycler_content)!!
        app.waitFor { rows.adapter!!.itemCount == 2 }
        // Lets the list bind both rows; the wanted row is found by its text, since the order of
        // the two is not assumed.
        app.advance(100)
        (0 until 2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tv_address)!!.text.contains("海岸城2号") }.performClick()
        // Picking from the list changes the order on the server straight away and closes the
        // picker.
        app.waitFor { ShadowToast.getTextOfLatestToast() == "地址修改成功" }
        assertTrue(picker.isFinishing)
        val detail = runBlocking {
            KoinJavaComponent.get<OrderDetailRepository>(OrderDetailRepository::class.java).getOrderDetail(order).data!!
        }
        assertTrue(detail.userAddress!!.endsWith("海岸城2号"))
    }

    @Test
    fun aRebuiltListKeepsEachFragmentOnItsTab() {
        val address = login("13710009006")
        val shipped = app.createOrder(address).also { backend.markPaid(it); backend.markShipped(it) }
        // Routing once yields the intent carrying tab 2; the activity is then built directly so it
        // can be saved and rebuilt from that same intent.
        KRouter.push("/module_order/order_list", mapOf("currentPage" to 2))
        val intent = nextStarted()
        val first = Robolectric.buildActivity(OrderListActivity::class.java, intent).setup()
        await(first.get(), 2, shipped)
        val state = Bundle()
        first.saveInstanceState(state)

        // Rebuilding from the saved bundle restores the fragments, and each must still sit on its
        // own tab, so tab 2 shows the shipped order again.
        val again = Robolectric.buildActivity(OrderListActivity::class.java, intent).setup(state).get()
        await(again, 2, shipped)
    }

    @Test
    fun detailShowsTheOrderAndTheWholeTrackingListWithItsActions() {
        app.loginAs("13710009101")
        val order = app.createOrder(app.saveAddress("科技园1号").id).also { backend.markPaid(it); backend.markShipped(it) }
        val list = openList(2).also { await(it, 2, order) }
        row(list, 2, 0).findViewById<View>(R.id.tv_logistics)!!.performClick()
        val detail = app.launchNext<OrderDetailActivity>()
        app.waitFor { text(detail, R.id.tv_order_code) == order }

        assertEquals("待收货", text(detail, R.id.tv_status))
        assertEquals("海南金钻凤梨 5斤装", text(detail, R.id.tv_title))
        assertTrue(text(detail, R.id.tv_express_address).startsWith("快件运输中"))
        // The carrier name is stripped so only the express number is left for the later checks.
        val express = text(detail, R.id.tv_express).removePrefix("顺丰速运")
        assertTrue(express.startsWith("SF"))
        detail.findViewById<View>(R.id.ll_detail)!!.performClick()
        // Tapping the detail row opens a dialog listing every tracking step; the 100 ms advance
        // lets its RecyclerView bind all holders.
        val tracking = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)!!
        app.advance(100)
        val steps = (0 until tracking.adapter!!.itemCount).map {
            tracking.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_logistics_content)!!.text.toString()
        }
        assertEquals(2, steps.size)
        // The last step mentions the express number.
        assertTrue(steps[1].contains(express))

        detail.findViewById<View>(R.id.tv_copy_express)!!.performClick()
        assertEquals(express, clipboard())
        detail.findViewById<View>(R.id.tv_call)!!.performClick()
        // The call button starts a dial intent with a tel: Uri.
        assertEquals(Uri.parse("tel:95338"), nextStarted().data)
        detail.findViewById<View>(R.id.ll_shop)!!.performClick()
        assertEquals(ShopDetailActivity::class.java.name, nextStarted().component?.className)
        detail.findViewById<View>(R.id.tv_service)!!.performClick()
        assertEquals(ChatServiceActivity::class.java.name, nextStarted().component?.className)
        detail.findViewById<View>(R.id.tv_add_shop_car)!!.performClick()
        app.waitFor { ShadowToast.getTextOfLatestToast() == "添加购物车成功" }
    }

    @Test
    fun commentNeedsTextAndSubmitsRatingTextAndAPickedPhoto() {
        app.loginAs("13710009102")
        val order = app.createOrder(app.saveAddress("科技园1号").id, productId = 3, attrValueId = 301)
            .also { backend.markPaid(it); backend.markShipped(it) }
        val list = openList(2).also { await(it, 2, order) }
        // Receipt is confirmed first, since only received orders reach tab 3, where the comment
        // button is.
        row(list, 2, 0).findViewById<View>(R.id.tv_update_address)!!.performClick()
        app.waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        list.findViewById<XTabLayout>(R.id.tab_layout)!!.getTabAt(3)!!.view.performClick()
        app.waitFor { shown(list, 3) == listOf(order) }
        row(list, 3, 0).findViewById<View>(R.id.tv_buy)!!.performClick()
        val comment = app.launchNext<CommentActivity>()
        assertEquals("智利车厘子 2斤礼盒", text(comment, R.id.tv_shop_title))

        comment.findViewById<View>(R.id.tv_submit)!!.performClick()
        // Submitting with no text is refused before the rating or photo matter.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())

        val stars = comment.findViewById<LinearLayout>(R.id.ll_comment)!!
        // Tapping the third star fills stars one to three and empties the rest, which the server
        // later records as score 3.
        stars.getChildAt(2).performClick()
        assertEquals(listOf(R.drawable.shop_star, R.drawable.shop_star, R.drawable.shop_star, R.drawable.shop_un_star,
            R.drawable.shop_un_star), (0 until 5).map { shadowOf((stars.getChildAt(it) as ImageView).drawable).createdFromResId })

        // The gallery hands its pick back on Android 10+ as a content:// Uri.
        val photo = Uri.parse("content://media/external/images/media/7")
        // Registers 256 bytes under that Uri so the screen can open the picked photo through its
        // content resolver.
        shadowOf(comment.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(256) { it.toByte() }))
        comment.findViewById<View>(R.id.ll_camera)!!.performClick()
        app.advance(600) // past PictureSelector's double-tap window, which counts from the clock's zero
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_image)!!.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted().component?.className)
        // Robolectric only records the started picker and never runs it, so its result callback is
        // invoked directly with the photo.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = photo.toString(); mimeType = "image/jpeg" }))
        app.waitFor { comment.findViewById<ImageView>(R.id.iv_image)!!.drawable != null }

        comment.findViewById<TextView>(R.id.tv_content)!!.text = "很甜，包装完好"
        comment.findViewById<View>(R.id.tv_submit)!!.performClick()
        app.waitFor { comment.isFinishing }
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
        // Reads the product's reviews over plain HTTP from the backend and picks this user's by
        // its text; the uploaded photo must come back as a server path.
        val request = Request.Builder().url(backend.baseUrl() + "/api/app/reply/list/3?page=1&limit=50").build()
        val replies = JSONObject(OkHttpClient().newCall(request).execute().body()!!.string()).getJSONObject("data").getJSONArray("list")
        val mine = (0 until replies.length()).map { replies.getJSONObject(it) }.single { it.getString("comment") == "很甜，包装完好" }
        assertEquals(3, mine.getInt("score"))
        assertTrue(mine.getJSONArray("pics").getString(0).startsWith("/uploads/"))
    }

    // ---------------------------------------------------------------- helpers

    /** Logs a new user in with a default address; answers its id. */
    private fun login(phone: String): String {
        app.loginAs(phone)
        return app.saveAddress("科技园1号").id!!
    }

    private fun openList(tab: Int): OrderListActivity {
        // currentPage in the route sets the tab the list opens on.
        KRouter.push("/module_order/order_list", mapOf("currentPage" to tab))
        return app.launchNext()
    }

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id)!!.text.toString()

    /**
     * nextStartedActivity takes the recorded intent off the queue, so each call returns the next
     * activity started since the last one.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun clipboard() = (RuntimeEnvironment.getApplication()
        .getSystemService(android.content.ClipboardManager::class.java))!!.primaryClip!!.getItemAt(0).text.toString()

    /**
     * FragmentPagerAdapter tags its fragments with the pager id and position, so this finds a
     * tab's fragment without going through the adapter.
     */
    private fun page(list: OrderListActivity, tab: Int) = list.supportFragmentManager
        .findFragmentByTag("android:switcher:${R.id.view_pager}:$tab") as OrderListFragment

    private fun orderList(list: OrderListActivity, tab: Int) =
        page(list, tab).requireView().findViewById<OrderListView>(R.id.view_order_list)!!

    /**
     * The order ids the tab's list holds now, in display order.
     */
    private fun shown(list: OrderListActivity, tab: Int) = orderList(list, tab).dataList!!.map { it.orderId }

    private fun tabTitle(list: OrderListActivity, tab: Int) = list.findViewById<XTabLayout>(R.id.tab_layout)!!
        .getTabAt(tab)!!.customView!!.findViewById<TextView>(R.id.title_text)!!

    /** Waits until the tab lists exactly these orders (none: the recommendations show). */
    private fun await(list: OrderListActivity, tab: Int, vararg orders: String) = app.waitFor {
        // Exact, ordered match; with no orders given it also needs the recommendation view
        // visible, so an empty tab is told apart from one still loading.
        shown(list, tab) == orders.toList() && (orders.isNotEmpty() ||
            page(list, tab).requireView().findViewById<View>(R.id.view_shop_recommend)!!.visibility == View.VISIBLE)
    }

    /** Selects the tab as the user does and waits for its orders. */
    private fun select(list: OrderListActivity, tab: Int, vararg orders: String) {
        // Clicking the tab view goes through the same listener a user's tap does.
        list.findViewById<XTabLayout>(R.id.tab_layout)!!.getTabAt(tab)!!.view.performClick()
        await(list, tab, *orders)
    }

    private fun row(list: OrderListActivity, tab: Int, index: Int): View {
        // Gives the RecyclerView time to bind; there is no wait after it, so the bang throws if
        // the row is not bound by then.
        app.advance(100)
        return orderList(list, tab).findViewById<RecyclerView>(R.id.recycler_view)!!
            .findViewHolderForAdapterPosition(index)!!.itemView
    }
}
