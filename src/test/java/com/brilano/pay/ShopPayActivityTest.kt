/*
 * Robolectric tests of the shop pay screen, opened either by route as the order confirmation does
 * or from the buy button of an order list. Each test gets an order through the app rule, sets what
 * the pay SDK answers, clicks pay, and then checks the toast, whether the screen finishes, and
 * which activity comes next. The SDK answer is reset after each test, because the first test
 * relies on the default answer and never sets one. paymentEnded reads the pay task's coroutine
 * scope by reflection, so a wait can last until the payment coroutine is done and not just until
 * the first toast.
 */
package com.brilano.pay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alipay.sdk.app.PaySdkAnswer
import com.bridavan.baoyumy.AppRule
import com.bridavan.baoyumy.R
import com.brilano.order.activity.OrderListActivity
import com.brilano.order.fragment.OrderListFragment
import com.brilano.pay.activity.ShopPayActivity
import com.brilano.pay.base.BasePayTask
import com.brilano.router.KRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopPayActivityTest {
    @get:Rule
    val app = AppRule()

    @After
    fun sdkBackToUnpaid() = PaySdkAnswer.reset()

    /** Logs a new user in with an address and answers the number of an order to pay (47.90 with freight). */
    private fun orderToPay(phone: String): String {
        app.loginAs(phone)
        return app.createOrder(app.saveAddress("科技园1号").id)
    }

    /** Opens the pay screen the way the order confirmation does (no viewType). */
    private fun payScreenFromConfirmation(orderNo: String): ShopPayActivity {
        // payMoney is the fixed 47.90 the created order costs. Without a viewType extra, a
        // successful payment opens the order list, as paidFromTheConfirmationOpensTheListOnToSend
        // checks.
        KRouter.push("/module_pay/shop_pay_activity", mapOf("orderNo" to orderNo, "payMoney" to "47.90"))
        return app.launchNext()
    }

    private fun ShopPayActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** True once the screen's payment coroutine has ended. */
    private fun ShopPayActivity.paymentEnded(): Boolean {
        // A Kotlin lazy property keeps its delegate in a field named payTask$delegate. Reading
        // value creates the task if it does not exist yet.
        val task = (javaClass.getDeclaredField("payTask\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value
        // coroutineScope is declared on BasePayTask, so it is looked up on that class and not on
        // the task's own class.
        val scope = BasePayTask::class.java.getDeclaredField("coroutineScope").apply { isAccessible = true }.get(task)
        // No child jobs means no launched coroutine is still running. That is also true before any
        // launch, so the waits pair it with a toast check.
        return (scope as CoroutineScope).coroutineContext[Job]!!.children.none()
    }

    /** The order list of the tab the list screen shows. */
    private fun OrderListActivity.shownList(): RecyclerView {
        // Exactly one OrderListFragment must be resumed; single throws on none or on several.
        val page = supportFragmentManager.fragments.single { it is OrderListFragment && it.isResumed }
        return page.requireView().findViewById<View>(R.id.view_order_list)!!.findViewById(R.id.recycler_view)!!
    }

    /**
     * Robolectric removes each intent it returns, so null here means nothing was started after the
     * last one taken.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun unpaidAnswerToastsAndTheScreenStays() {
        val pay = payScreenFromConfirmation(orderToPay("13911000001"))
        // The amount is split at the decimal point: 47.90 shows as 47 and .90.
        assertEquals("47", pay.text(R.id.tv_money))
        assertEquals(".90", pay.text(R.id.tv_money_desc))
        assertEquals("47.90", pay.text(R.id.tv_submit_money))

        pay.findViewById<View>(R.id.ll_pay)!!.performClick()
        // Requiring both conditions keeps the wait going until the coroutine has finished, even
        // once a toast has appeared.
        app.waitFor { pay.paymentEnded() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付失败：用户中途取消", ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun paidFromTheOrderListClosesTheScreenAndRefreshesTheList() {
        val orderNo = orderToPay("13911000002")
        KRouter.push("/module_order/order_list")
        val list = app.launchNext<OrderListActivity>()
        val orders = list.shownList()
        // The row exists only after the list has loaded, so each round advances by 20 before
        // counting the children.
        app.waitFor { app.advance(20); orders.childCount == 1 }
        orders.getChildAt(0).findViewById<View>(R.id.tv_buy)!!.performClick()
        val pay = app.launchNext<ShopPayActivity>()
        assertEquals("47.90", pay.text(R.id.tv_submit_money))

        // The lambda marks the order paid on the backend when the SDK is called. The list's
        // refresh then no longer finds the order under this tab.
        PaySdkAnswer.paid { AppRule.backend.markPaid(orderNo) }
        pay.findViewById<View>(R.id.ll_pay)!!.performClick()
        app.waitFor { pay.isFinishing }
        // After paying from the list, the pay screen closes and the list shrinks from 1 row to 0,
        // without starting another activity.
        app.waitFor { orders.adapter!!.itemCount == 0 }
        assertNull(nextStarted())
    }

    @Test
    fun paidFromTheConfirmationOpensTheListOnToSend() {
        val orderNo = orderToPay("13911000003")
        val pay = payScreenFromConfirmation(orderNo)

        PaySdkAnswer.paid { AppRule.backend.markPaid(orderNo) }
        pay.findViewById<View>(R.id.ll_pay)!!.performClick()
        app.waitFor { pay.isFinishing }
        val list = app.launchNext<OrderListActivity>()
        // Index 1 is the second tab, where the order now sits once it is paid, so the list there
        // shows one row.
        assertEquals(1, list.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
        val orders = list.shownList()
        app.waitFor { orders.adapter!!.itemCount == 1 }
    }

    @Test
    fun refusedPaymentRequestToastsTheServerMessageWithoutTheSdk() {
        app.loginAs("13911000004")
        var sdkCalled = false
        PaySdkAnswer.paid { sdkCalled = true }
        // This user never created this order number, so the server refuses the pay request. Its
        // message is toasted, and the SDK lambda never runs.
        val pay = payScreenFromConfirmation("20990101000000000000")

        pay.findViewById<View>(R.id.ll_pay)!!.performClick()
        app.waitFor { pay.paymentEnded() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast())
        assertFalse(sdkCalled)
        assertFalse(pay.isFinishing)
        assertNull(nextStarted())
    }
}
