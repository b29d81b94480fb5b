/*
 * Robolectric tests that drive the shop screens end to end: product detail with cart and
 * favourites, buy now, the detail page's bottom bar, paged comments, keyword search, category
 * browse, and the cart's quantities, selection, address pick and checkout. Setup goes through the
 * app's own Koin repositories under runBlocking, so the server state matches what the screens read
 * afterwards. Screens are opened with KRouter.push and launchNext. Activities they would start are
 * read as intents from the Robolectric application queue and are not launched.
 */
package com.brilano.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridavan.baoyumy.AppRule
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.common.view.ShopRecommendView
import com.brilano.order.activity.AddAddressActivity
import com.brilano.order.activity.ConfigOrderActivity
import com.brilano.order.activity.ShopAddressListActivity
import com.brilano.order.repository.OrderDetailRepository
import com.brilano.order.repository.OrderRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.shop.activity.ShopCarActivity
import com.brilano.shop.activity.ShopCommentActivity
import com.brilano.shop.activity.ShopDetailActivity
import com.brilano.shop.activity.ShopSearchActivity
import com.brilano.shop.activity.ShopSortActivity
import com.brilano.shop.repository.ShopCarRepository
import com.brilano.shop.repository.ShopDetailRepository
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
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

/** The shop's screens against the backend stand-in: detail, comments, search, categories, cart. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    @get:Rule
    val app = AppRule()

    /**
     * In OkHttp 3, RequestBody.create takes the media type first; the JSON object is sent in its
     * string form.
     */
    private fun json(o: JSONObject) = RequestBody.create(MediaType.parse("application/json"), o.toString())

    /**
     * Resolves the reified class from the app's Koin graph, so setup calls go through the app's
     * own repositories.
     */
    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    /** Puts a product in the logged-in user's cart through the app's own call. */
    private fun addToCart(productId: Int, attrId: Int, num: Int) = runBlocking {
        // cartNum, productId and productAttrUnique are all sent as strings.
        koin<ShopDetailRepository>().getAddShopCar(json(JSONObject().put("cartNum", "$num")
            .put("productId", "$productId").put("productAttrUnique", "$attrId")))
    }

    /**
     * started gives null when nothing new was started. nextIntent requires an intent and throws
     * otherwise. Each call removes the intent it returns.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    private fun nextIntent(): Intent = started()!!

    private fun openDetail(id: Int): ShopDetailActivity {
        KRouter.push("/module_shop/shop_detail", mapOf("id" to id))
        val detail = app.launchNext<ShopDetailActivity>()
        // Later reads of the detail screen assume this flag is already true.
        app.waitFor { detail.mIsInitHaveResult }
        return detail
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The row at [index], once the list has laid it out. */
    private fun RecyclerView.row(index: Int): View {
        // A RecyclerView has a holder for a position only once that row is laid out, so the wait
        // advances by 20 until one exists.
        app.waitFor { app.advance(20); findViewHolderForAdapterPosition(index) != null }
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * The cart count on a screen's cart icon; the tests compare both its text and its visibility.
     */
    private fun Activity.badge() = findViewById<TextView>(R.id.tv_shop_car_sum)!!

    @Test
    fun detailShowsTheProductAndAddsItToTheCart() {
        app.loginAs("13607000001")
        app.saveAddress("科技园7号")
        val detail = openDetail(1)

        assertEquals("海南金钻凤梨 5斤装", detail.text(R.id.tv_title))
        // A price of 39.90 is shown as 39 and .90.
        assertEquals("39", detail.text(R.id.tv_money))
        assertEquals(".90", detail.text(R.id.tv_money_after))
        assertEquals("1/2", detail.text(R.id.tv_banner_position))
        assertEquals("产地直发，香甜多汁。", detail.text(R.id.tv_rich).trim())
        app.waitFor { detail.text(R.id.tv_address).isNotEmpty() }
        assertEquals("广东省深圳市南山区科技园7号", detail.text(R.id.tv_address))
        app.waitFor { detail.findViewById<View>(R.id.view_comment_two)!!.visibility == View.VISIBLE }
        // Only the shape of the count is checked: digits inside full-width parentheses.
        assertTrue(detail.text(R.id.tv_comment_sum).matches(Regex("（\\d+）")))
        app.waitFor { detail.findViewById<ShopRecommendView>(R.id.view_shop_recommend)!!.dataList.isNotEmpty() }
        // This new user has nothing in the cart, so the badge is hidden.
        assertEquals(View.GONE, detail.badge().visibility)

        detail.findViewById<View>(R.id.tv_add_shop_car)!!.performClick()
        app.waitFor { detail.badge().visibility == View.VISIBLE }
        assertEquals("1", detail.badge().text.toString())
        // The count is also held on the ShopDetailActivity class itself.
        // refusedCartChangesLeaveTheCountsAlone checks that it stays unchanged.
        assertEquals(1, ShopDetailActivity.shopCarSum)

        // favourite on, then off
        val collect = detail.findViewById<ImageView>(R.id.iv_collect)!!
        // createdFromResId gives the drawable resource the icon was last set from, so the
        // favourite state is read from the image.
        fun icon() = shadowOf(collect.drawable).createdFromResId
        assertEquals(R.drawable.icon_shop_uncollect, icon())
        detail.findViewById<View>(R.id.ll_collect)!!.performClick()
        app.waitFor { icon() == R.drawable.icon_shop_collect }
        // A fresh detail call for product 1 confirms that the server also reports userCollect as
        // true.
        assertEquals(true, runBlocking { koin<ShopDetailRepository>().getShopDetail("1").data!!.userCollect })
        app.advance(600)
        detail.findViewById<View>(R.id.ll_collect)!!.performClick()
        app.waitFor { icon() == R.drawable.icon_shop_uncollect }
    }

    @Test
    fun buyNowHandsProductQuantityAndAddressToTheOrder() {
        app.loginAs("13607000002")
        val address = app.saveAddress("科技园8号")
        val detail = openDetail(2)
        app.waitFor { detail.text(R.id.tv_address).isNotEmpty() }

        // Buy now only starts the order screen; the intent is taken from the queue and its extras
        // are checked.
        detail.findViewById<View>(R.id.tv_buy_shop_car)!!.performClick()
        val intent = nextIntent()
        assertEquals(ConfigOrderActivity::class.java.name, intent.component!!.className)
        val order = intent.getSerializableExtra("preOrderData") as ConfigOutOrderDeliveryEntity
        assertEquals("buyNow", order.preOrderType)
        val line = order.data!!.single()
        // productId and attrValueId are strings and productNum is an int. The default quantity is
        // 1, and product 2 with attribute 201 is the same pair the cart test uses.
        assertEquals(listOf("2", "201", 1), listOf(line.productId, line.attrValueId, line.productNum))
        assertEquals(address.id, (intent.getSerializableExtra("orderAddress") as ShopAddressEntity).id)
    }

    @Test
    fun detailBarAndAddressLineLeadOn() {
        val detail = openDetail(3)
        // Clicks a view on the detail screen and returns the intent it started, failing if there
        // was none.
        fun click(id: Int): Intent {
            detail.findViewById<View>(id)!!.performClick()
            return nextIntent()
        }
        // customer service asks a visitor to log in first
        assertEquals("com.brilano.login.activity.UnionLoginActivity", click(R.id.ll_service).component!!.className)
        val address = click(R.id.ll_address)
        assertEquals(AddAddressActivity::class.java.name, address.component!!.className)
        assertTrue(address.getBooleanExtra("isCallback", false))
        // The detail screen picks up the posted ShopAddressEntity and shows province, city,
        // district and detail joined with no separator.
        EventBus.getDefault().post(ShopAddressEntity(id = "9", province = "北京市", city = "北京市", district = "海淀区", detail = "中关村1号"))
        assertEquals("北京市北京市海淀区中关村1号", detail.text(R.id.tv_address))
        // The all-comments entry passes product id 3 as an int extra.
        assertEquals(3, click(R.id.ll_comment_all).getIntExtra("id", 0))
        assertEquals(ShopCarActivity::class.java.name, click(R.id.ll_shop_car).component!!.className)
        assertEquals("com.bridavan.baoyumy.MainActivity", click(R.id.ll_home).component!!.className)
        // Home finishes the detail screen after starting the main activity.
        assertTrue(detail.isFinishing)

        app.loginAs("13607000003")
        app.advance(600)
        // Once a user is logged in, the same service entry opens the chat screen in place of the
        // login screen.
        assertEquals("com.brilano.chat.activity.ChatServiceActivity", click(R.id.ll_service).component!!.className)
    }

    /** A comment on product 9 through the app's order calls: buy, pay, ship, take, comment. */
    private fun commentOnProduct9(addressId: String?, phone: String) = runBlocking {
        val orderNo = app.createOrder(addressId, productId = 9, attrValueId = 901)
        AppRule.backend.markPaid(orderNo)
        AppRule.backend.markShipped(orderNo)
        val orders = koin<OrderRepository>()
        // take needs the list entry's numeric id, so the new order is looked up by its number
        // among the first ten entries of list type 2.
        val id = orders.getOrderList(mapOf("type" to "2", "page" to "1", "limit" to "10")).data!!.list!!
            .first { it?.orderId == orderNo }!!.id
        orders.getTakeOrder(mapOf("id" to "$id"))
        koin<OrderDetailRepository>().getCommentOrder(json(JSONObject().put("orderNo", orderNo)
            .put("productId", "9").put("comment", "好用 $phone").put("productScore", "5")))
    }

    @Test
    fun allCommentsComeInPagesOfTwelve() {
        app.loginAs("13607000004")
        val address = app.saveAddress("科技园9号")
        // Thirteen comments are one more than a page of twelve, so a second page exists.
        repeat(13) { commentOnProduct9(address.id, "13607000004") }
        // The total is read from the backend, not assumed to be 13.
        val total = runBlocking { koin<ShopDetailRepository>().getShopCommentList("9", 1).data!!.total!! }

        val detail = openDetail(9)
        app.waitFor { detail.text(R.id.tv_comment_sum) == "（$total）" }
        detail.findViewById<View>(R.id.ll_comment_all)!!.performClick()
        val comments = app.launchNext<ShopCommentActivity>()
        val list = comments.findViewById<RecyclerView>(R.id.recycler_view)!!
        app.waitFor { list.adapter!!.itemCount == 12 }
        comments.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.autoRefresh()
        // After the refresh the list must hold up to two pages, capped at 24. With a total of 13
        // it waits for 13 rows.
        app.waitFor { app.advance(100); list.adapter!!.itemCount == minOf(total, 24) }
    }

    @Test
    fun searchFindsAProductByKeyword() {
        KRouter.push("/module_shop/shop_search")
        val search = app.launchNext<ShopSearchActivity>()
        // The text is set on etv_search directly; the click on tv_search runs the search.
        search.findViewById<TextView>(R.id.etv_search)!!.text = "脐橙"
        search.findViewById<View>(R.id.tv_search)!!.performClick()
        val list = search.findViewById<RecyclerView>(R.id.recycler_content)!!
        app.waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("赣南脐橙 3斤", list.row(0).text(R.id.tv_title))

        list.row(0).performClick()
        val intent = nextIntent()
        assertEquals(ShopDetailActivity::class.java.name, intent.component!!.className)
        // The tapped result passes product id 2 as an int extra.
        assertEquals(2, intent.getIntExtra("id", 0))
    }

    @Test
    fun categoryBrowseShowsTheChosenCategory() {
        KRouter.push("/module_shop/shop_sort", mapOf("sortId" to "2"))
        val sort = app.launchNext<ShopSortActivity>()
        val labels = sort.findViewById<RecyclerView>(R.id.recycler_label)!!
        val products = sort.findViewById<RecyclerView>(R.id.recycler_content)!!
        // titles and marked fetch each row through row(), so they wait for the rows to be laid out
        // too.
        fun titles() = (0 until products.adapter!!.itemCount).map { products.row(it).text(R.id.tv_title) }
        fun marked() = (0 until labels.adapter!!.itemCount).filter {
            labels.row(it).findViewById<View>(R.id.view_select)!!.visibility == View.VISIBLE
        }
        // The screen opened with sortId 2 and loads its three products asynchronously.
        app.waitFor { products.adapter!!.itemCount == 3 }
        assertEquals(listOf("每日坚果 30袋", "海苔脆片 10包", "黑巧克力 100g"), titles())
        // For sortId 2, the marked label is the one at index 1.
        assertEquals(listOf(1), marked())

        labels.row(2).performClick()
        // The count stays at 3 across the switch, so the wait keys on the first title of the new
        // category.
        app.waitFor { titles().firstOrNull() == "竹纤维毛巾 3条装" }
        assertEquals(3, products.adapter!!.itemCount)
        assertEquals(listOf(2), marked())

        products.row(1).performClick()
        // The second product row opens the detail with id 8.
        assertEquals(8, nextIntent().getIntExtra("id", 0))
        sort.findViewById<View>(R.id.iv_shop_car)!!.performClick()
        assertEquals(ShopCarActivity::class.java.name, nextIntent().component!!.className)
    }

    private fun ShopCarActivity.rows() = findViewById<RecyclerView>(R.id.recycler_view)!!
    private fun ShopCarActivity.total() = findViewById<View>(R.id.view_bottom)!!.text(R.id.tv_money)

    @Test
    fun cartChangesQuantitiesSelectsAndChecksOut() {
        app.loginAs("13607000005")
        val address = app.saveAddress("科技园10号")
        // Sets the provider's default address id and text to the saved address; the cart then
        // shows that text.
        UserProvider.instance!!.userDefaultDetailAddressId = address.id
        UserProvider.instance!!.userDefaultDetailAddress = "广东省深圳市南山区科技园10号"
        addToCart(1, 101, 1)
        addToCart(2, 201, 2)
        val detail = openDetail(1)
        // The 1 + 2 items put in the cart make the badge read 3 when the detail opens.
        assertEquals("3", detail.badge().text.toString())

        detail.findViewById<View>(R.id.ll_shop_car)!!.performClick()
        val cart = app.launchNext<ShopCarActivity>()
        val rows = cart.rows()
        app.waitFor { rows.adapter!!.itemCount == 2 }
        assertEquals("广东省深圳市南山区科技园10号", cart.text(R.id.tv_address))
        // Nothing is selected at first, so the total is zero. Checkout is then refused with a
        // toast and no activity is started.
        assertEquals("￥0.00", cart.total())
        cart.findViewById<View>(R.id.tv_buy)!!.performClick()
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast())
        assertNull(started())

        rows.row(0).performClick()                       // 赣南脐橙 2 × 25.80
        // Selecting row 0 adds 2 × 25.80 = 51.60.
        assertEquals("￥51.60", cart.total())
        rows.row(0).findViewById<View>(R.id.tv_add)!!.performClick()
        app.waitFor { rows.row(0).text(R.id.tv_sum) == "3" }
        // 3 × 25.80 = 77.40. The detail screen's badge, still alive underneath, follows to 4.
        assertEquals("￥77.40", cart.total())
        assertEquals("4", detail.badge().text.toString())

        rows.row(1).findViewById<View>(R.id.tv_j)!!.performClick()   // 凤梨 1 → 0: the row goes
        app.waitFor { rows.adapter!!.itemCount == 1 }
        // Only row 0 is left, and the cart count drops to 3.
        assertEquals("3", detail.badge().text.toString())
        val bottom = cart.findViewById<View>(R.id.view_bottom)!!
        // With every remaining row selected, the bar shows iv_select. Tapping it clears the
        // selection, and iv_unselect then selects all again.
        assertEquals(View.VISIBLE, bottom.findViewById<View>(R.id.iv_select)!!.visibility)
        bottom.findViewById<View>(R.id.iv_select)!!.performClick()     // select all off
        assertEquals("￥0.00", cart.total())
        bottom.findViewById<View>(R.id.iv_unselect)!!.performClick()   // and on
        assertEquals("￥77.40", cart.total())
        // The server's cart also holds a single line of 3, so the quantity change was saved and
        // not only shown.
        val server = runBlocking { koin<ShopCarRepository>().getShopCarList(mapOf("limit" to "60", "page" to "0")).data!!.list!! }
        assertEquals(listOf(3), server.map { it.cartNum })

        app.waitFor { cart.findViewById<ShopRecommendView>(R.id.view_shop_recommend)!!.dataList.isNotEmpty() }

        // address pick: the list page reports the chosen address back through EventBus
        cart.findViewById<View>(R.id.tv_address)!!.performClick()
        val pick = nextIntent()
        assertEquals(ShopAddressListActivity::class.java.name, pick.component!!.className)
        assertTrue(pick.getBooleanExtra("isUpdateAddress", false))
        // Posting this saved, non-default address replaces the cart's address line without opening
        // the list screen.
        val other = app.saveAddress("科技园11号", isDefault = false)
        EventBus.getDefault().post(other)
        assertEquals("广东省深圳市南山区科技园11号", cart.text(R.id.tv_address))

        app.advance(600)
        cart.findViewById<View>(R.id.tv_buy)!!.performClick()
        val intent = nextIntent()
        assertEquals(ConfigOrderActivity::class.java.name, intent.component!!.className)
        // Checkout passes the picked address id, not the provider's default.
        assertEquals(other.id, intent.getStringExtra("addressId"))
        val order = intent.getSerializableExtra("preOrderData") as ConfigOutOrderDeliveryEntity
        assertEquals("shoppingCart", order.preOrderType)
        val line = order.data!!.single()
        // The one selected line: product 2, attribute 201, quantity 3, and its cart row id as a
        // string.
        assertEquals(listOf("2", "201", 3, server[0].id.toString()),
            listOf(line.productId, line.attrValueId, line.productNum, line.shoppingCartId))
    }

    @Test
    fun refusedCartChangesLeaveTheCountsAlone() {
        app.loginAs("13607000006")
        addToCart(6, 601, 5)                               // the whole stock of 黑巧克力
        val detail = openDetail(6)
        assertEquals("5", detail.badge().text.toString())
        detail.findViewById<View>(R.id.tv_add_shop_car)!!.performClick()
        // Adding a sixth is refused. After the stock message, both the badge and the shared count
        // must still read 5.
        app.waitFor { ShadowToast.getTextOfLatestToast() == "黑巧克力 100g 库存不足" }
        assertEquals("5", detail.badge().text.toString())
        assertEquals(5, ShopDetailActivity.shopCarSum)

        // Clearing the toast keeps the next wait from matching the detail screen's earlier
        // message.
        ShadowToast.reset()
        KRouter.push("/module_shop/shop_car")
        val cart = app.launchNext<ShopCarActivity>()
        val rows = cart.rows()
        app.waitFor { rows.adapter!!.itemCount == 1 }
        rows.row(0).performClick()
        rows.row(0).findViewById<View>(R.id.tv_add)!!.performClick()
        app.waitFor { ShadowToast.getTextOfLatestToast() == "黑巧克力 100g 库存不足" }
        assertEquals("5", rows.row(0).text(R.id.tv_sum))
        // The selected row at its unchanged quantity: 5 × 15.50 = 77.50.
        assertEquals("￥77.50", cart.total())
        // The detail badge underneath also stays at 5.
        assertEquals("5", detail.badge().text.toString())
    }
}
