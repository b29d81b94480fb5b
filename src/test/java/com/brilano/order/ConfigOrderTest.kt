/*
 * Opens the order confirmation screen with the extras the cart and buy-now flows pass, a
 * preOrderData entity plus an addressId or a whole orderAddress, and checks the shown totals,
 * quantity changes, address choice and the handoff to payment. Each test logs in its own phone
 * number and seeds addresses and cart rows on the server. Results are read back through
 * OrderDetailRepository, ShopCarRepository and the backend's last order number for that phone.
 * Prices are compared as rendered text, so waiting on the bottom total is how each test knows the
 * confirm request has answered.
 */
package com.brilano.order

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridavan.baoyumy.AppRule
import com.brilano.common.entity.delivery.ConfigOrderDeliveryEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.order.activity.ConfigOrderActivity
import com.brilano.order.activity.ShopAddressListActivity
import com.brilano.order.repository.OrderDetailRepository
import com.brilano.pay.activity.ShopPayActivity
import com.brilano.router.KRouter
import com.brilano.shop.repository.ShopCarRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Order confirmation, started with the extras the cart and buy-now put, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConfigOrderTest {
    @get:Rule
    val app = AppRule()

    /**
     * The money view id occurs under both the summary block and the bottom bar, so each lookup is
     * scoped to a parent view first.
     */
    private fun ConfigOrderActivity.text(parent: Int, id: Int) =
        findViewById<View>(parent)!!.findViewById<TextView>(id)!!.text.toString()

    private fun ConfigOrderActivity.payText() = text(R.id.view_bottom, R.id.tv_money)

    private fun ConfigOrderActivity.row(index: Int): View {
        val list = findViewById<View>(R.id.view_order_list)!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        app.waitFor { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun ConfigOrderActivity.buy() {
        app.advance(600)
        findViewById<View>(R.id.tv_buy)!!.performClick()
    }

    /**
     * The spread merges the extras into the same map after preOrderData, so a test may pass none,
     * as the no-address test does.
     */
    private fun confirm(preOrder: ConfigOutOrderDeliveryEntity, vararg extras: Pair<String, Any?>): ConfigOrderActivity {
        KRouter.push("/module_order/shop_config_order", mapOf("preOrderData" to preOrder, *extras))
        return app.launchNext()
    }

    private fun backendOrderNo(phone: String) = AppRule.backend.lastOrderNo(phone)

    private fun orderDetail(orderNo: String) = runBlocking {
        KoinJavaComponent.get<OrderDetailRepository>(OrderDetailRepository::class.java).getOrderDetail(orderNo).data!!
    }

    /**
     * orEmpty turns a missing list into an empty one, so an emptied cart reads as no rows instead
     * of failing.
     */
    private fun cartRows() = runBlocking {
        KoinJavaComponent.get<ShopCarRepository>(ShopCarRepository::class.java)
            .getShopCarList(mapOf("page" to "1", "limit" to "10")).data?.list.orEmpty()
    }

    /**
     * Every field goes into the JSON body as a string.
     */
    private fun addToCart(productId: Int, attrId: Int, num: Int) = runBlocking {
        val body = JSONObject().put("cartNum", "$num").put("productId", "$productId").put("productAttrUnique", "$attrId")
        KoinJavaComponent.get<ShopCarRepository>(ShopCarRepository::class.java)
            .getAddShopCar(RequestBody.create(MediaType.parse("application/json"), body.toString()))
    }

    @Test
    fun cartCheckoutShowsTotalsChangesQuantityThroughTheCartAndOpensPay() {
        val phone = "13911110001"
        app.loginAs(phone)
        val address = app.saveAddress("科技园1号")
        addToCart(1, 101, 2)
        val row = cartRows().single()
        // The positional first argument is the attribute value id, named in the later tests; the
        // cart row id ties this line to the server cart, so quantity taps go through it.
        val line = ConfigOrderDeliveryEntity("101", productId = "1", productNum = 2, shoppingCartId = row.id.toString())
        val activity = confirm(ConfigOutOrderDeliveryEntity("shoppingCart", listOf(line)), "addressId" to address.id)

        // 2 × 39.90 = 79.80 for the goods plus 8.00 freight gives 87.80, the figure checked part
        // by part below.
        app.waitFor { activity.payText() == "￥87.80" }
        assertEquals("广东省深圳市南山区科技园1号", activity.findViewById<TextView>(R.id.tv_address)!!.text.toString())
        assertEquals("￥79.80", activity.text(R.id.view_config_order, R.id.tv_money))
        assertEquals("￥8.00", activity.text(R.id.view_config_order, R.id.tv_freight))
        // No coupon or campaign applies, so the coupon row shows the no-activity string.
        assertEquals(activity.getString(R.string.shop_no_activity), activity.text(R.id.view_config_order, R.id.tv_coupon))
        assertEquals("海南金钻凤梨 5斤装", activity.row(0).findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("2", activity.row(0).findViewById<TextView>(R.id.tv_sum)!!.text.toString())

        // + raises the cart row and reloads: 3 × 39.90 passes the free-freight line
        activity.row(0).findViewById<View>(R.id.tv_add)!!.performClick()
        app.waitFor { activity.payText() == "￥119.70" }
        app.waitFor { cartRows().single().cartNum == 3 }
        assertEquals("￥0.00", activity.text(R.id.view_config_order, R.id.tv_freight))
        // Minus brings the count back to 2, so freight returns and the total is 87.80 again; the
        // server cart follows each step.
        activity.row(0).findViewById<View>(R.id.tv_j)!!.performClick()
        app.waitFor { activity.payText() == "￥87.80" }
        app.waitFor { cartRows().single().cartNum == 2 }

        activity.buy()
        app.waitFor { activity.isFinishing }
        // Buying closes the screen and starts payment; the intent carries the order number the
        // backend recorded for this phone and the amount as a plain decimal with no currency sign.
        val pay = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShopPayActivity::class.java.name, pay.component!!.className)
        val orderNo = backendOrderNo(phone)
        assertEquals(orderNo, pay.getStringExtra("orderNo"))
        assertEquals("87.80", pay.getStringExtra("payMoney"))
        assertEquals("87.80", orderDetail(orderNo).payPrice)
        assertTrue("the ordered row leaves the cart", cartRows().isEmpty())
    }

    @Test
    fun buyNowKeepsTheHandedOverAddressAndBuysTwo() {
        val phone = "13911110002"
        app.loginAs(phone)
        app.saveAddress("默认路1号", isDefault = true)
        val chosen = app.saveAddress("另选路2号", isDefault = false)
        val line = ConfigOrderDeliveryEntity(attrValueId = "101", productId = "1")
        // The address object is handed in whole, so the non-default address shows even though a
        // default exists.
        val activity = confirm(ConfigOutOrderDeliveryEntity("buyNow", listOf(line)), "orderAddress" to chosen)

        // One unit: 39.90 + 8.00 freight = 47.90.
        app.waitFor { activity.payText() == "￥47.90" }
        assertEquals("广东省深圳市南山区另选路2号", activity.findViewById<TextView>(R.id.tv_address)!!.text.toString())
        // With no cart id on the line, plus changes the count held on the screen, and the placed
        // order carries that count of 2.
        activity.row(0).findViewById<View>(R.id.tv_add)!!.performClick()
        app.waitFor { activity.payText() == "￥87.80" }
        assertEquals("2", activity.row(0).findViewById<TextView>(R.id.tv_sum)!!.text.toString())

        activity.buy()
        app.waitFor { activity.isFinishing }
        val order = orderDetail(backendOrderNo(phone))
        assertEquals("87.80", order.payPrice) // 2 × 39.90 + 8.00 freight
        assertEquals("广东省深圳市南山区另选路2号", order.userAddress)
        assertEquals("no cart call for a buy-now row", null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addressRowPicksAnotherAddressFromTheList() {
        val phone = "13911110003"
        app.loginAs(phone)
        val home = app.saveAddress("默认路1号", isDefault = true)
        app.saveAddress("公司路3号", isDefault = false)
        val line = ConfigOrderDeliveryEntity(attrValueId = "201", productId = "2")
        val activity = confirm(ConfigOutOrderDeliveryEntity("buyNow", listOf(line)), "orderAddress" to home)
        app.waitFor { activity.payText() == "￥33.80" }

        // Tapping the address row opens the address list; a row tap there closes the list at once,
        // with no wait before the check, and the confirmation shows the picked address.
        activity.findViewById<View>(R.id.ll_address)!!.performClick()
        val list = app.launchNext<ShopAddressListActivity>()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_content)!!
        app.waitFor { recycler.findViewHolderForAdapterPosition(1) != null }
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(list.isFinishing)
        assertEquals("广东省深圳市南山区公司路3号", activity.findViewById<TextView>(R.id.tv_address)!!.text.toString())

        activity.buy()
        app.waitFor { activity.isFinishing }
        // The placed order stores the picked address, not the one passed in.
        assertEquals("广东省深圳市南山区公司路3号", orderDetail(backendOrderNo(phone)).userAddress)
    }

    @Test
    fun buyWithoutAnyAddressIsRefused() {
        app.loginAs("13911110004")
        val line = ConfigOrderDeliveryEntity(attrValueId = "101", productId = "1")
        val activity = confirm(ConfigOutOrderDeliveryEntity("buyNow", listOf(line)))
        app.waitFor { activity.payText() == "￥47.90" }
        // Neither address extra is given and none is saved, so buying is refused with a toast and
        // the screen stays open.
        activity.buy()
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
    }
}
