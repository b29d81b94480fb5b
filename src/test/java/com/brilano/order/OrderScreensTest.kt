package com.brilano.order

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.androidkun.xtablayout.XTabLayout
import com.bridavan.baoyumy.AppRule
import com.brilano.chat.activity.ChatServiceActivity
import com.brilano.order.activity.CommentActivity
import com.brilano.order.activity.OrderDetailActivity
import com.brilano.order.activity.OrderListActivity
import com.brilano.order.view.OrderListView
import com.brilano.router.KRouter
import com.brilano.shop.activity.ShopDetailActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** The order detail with its tracking sheet, and the comment screen with a picked photo. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {
    @get:Rule
    val app = AppRule()

    private val backend get() = AppRule.backend

    @Test
    fun detailShowsTheOrderAndTheWholeTrackingListWithItsActions() {
        app.loginAs("13710009101")
        val order = app.createOrder(app.saveAddress("科技园1号").id).also { backend.markPaid(it); backend.markShipped(it) }
        val list = openList(2, order)
        button(list, 2, R.id.tv_logistics).performClick()
        val detail = app.launchNext<OrderDetailActivity>()
        app.waitFor { text(detail, R.id.tv_order_code) == order }

        assertEquals("待收货", text(detail, R.id.tv_status))
        assertEquals("海南金钻凤梨 5斤装", text(detail, R.id.tv_title))
        assertTrue(text(detail, R.id.tv_express_address).startsWith("快件运输中"))
        val express = text(detail, R.id.tv_express).removePrefix("顺丰速运")
        assertTrue(express.startsWith("SF"))
        detail.findViewById<View>(R.id.ll_detail)!!.performClick()
        val tracking = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)!!
        app.advance(100)
        val steps = (0 until tracking.adapter!!.itemCount).map {
            tracking.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_logistics_content)!!.text.toString()
        }
        assertEquals(2, steps.size)
        assertTrue(steps[1].contains(express))

        detail.findViewById<View>(R.id.tv_copy_express)!!.performClick()
        assertEquals(express, clipboard())
        detail.findViewById<View>(R.id.tv_call)!!.performClick()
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
        val list = openList(2, order)
        button(list, 2, R.id.tv_update_address).performClick()
        app.waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        list.findViewById<XTabLayout>(R.id.tab_layout)!!.getTabAt(3)!!.view.performClick()
        app.waitFor { shown(list, 3) == listOf(order) }
        button(list, 3, R.id.tv_buy).performClick()
        val comment = app.launchNext<CommentActivity>()
        assertEquals("智利车厘子 2斤礼盒", text(comment, R.id.tv_shop_title))

        comment.findViewById<View>(R.id.tv_submit)!!.performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())

        val stars = comment.findViewById<LinearLayout>(R.id.ll_comment)!!
        stars.getChildAt(2).performClick()
        assertEquals(listOf(R.drawable.shop_star, R.drawable.shop_star, R.drawable.shop_star, R.drawable.shop_un_star,
            R.drawable.shop_un_star), (0 until 5).map { shadowOf((stars.getChildAt(it) as ImageView).drawable).createdFromResId })

        // The gallery hands its pick back on Android 10+ as a content:// Uri.
        val photo = Uri.parse("content://media/external/images/media/7")
        shadowOf(comment.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(256) { it.toByte() }))
        comment.findViewById<View>(R.id.ll_camera)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_image)!!.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted().component?.className)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = photo.toString(); mimeType = "image/jpeg" }))
        app.waitFor { comment.findViewById<ImageView>(R.id.iv_image)!!.drawable != null }

        comment.findViewById<TextView>(R.id.tv_content)!!.text = "很甜，包装完好"
        comment.findViewById<View>(R.id.tv_submit)!!.performClick()
        app.waitFor { comment.isFinishing }
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
        val request = Request.Builder().url(backend.baseUrl() + "/api/app/reply/list/3?page=1&limit=50").build()
        val replies = JSONObject(OkHttpClient().newCall(request).execute().body()!!.string()).getJSONObject("data").getJSONArray("list")
        val mine = (0 until replies.length()).map { replies.getJSONObject(it) }.single { it.getString("comment") == "很甜，包装完好" }
        assertEquals(3, mine.getInt("score"))
        assertTrue(mine.getJSONArray("pics").getString(0).startsWith("/uploads/"))
    }

    // ---------------------------------------------------------------- helpers

    private fun openList(tab: Int, order: String): OrderListActivity {
        KRouter.push("/module_order/order_list", mapOf("currentPage" to tab))
        val list = app.launchNext<OrderListActivity>()
        app.waitFor { shown(list, tab) == listOf(order) }
        return list
    }

    private fun orderList(list: OrderListActivity, tab: Int) = (list.supportFragmentManager
        .findFragmentByTag("android:switcher:${R.id.view_pager}:$tab")!!).requireView()
        .findViewById<OrderListView>(R.id.view_order_list)!!

    private fun shown(list: OrderListActivity, tab: Int) = orderList(list, tab).dataList!!.map { it.orderId }

    /** A button of the first row of the tab. */
    private fun button(list: OrderListActivity, tab: Int, id: Int): View {
        app.advance(100)
        return orderList(list, tab).findViewById<RecyclerView>(R.id.recycler_view)!!
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)!!
    }

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id)!!.text.toString()

    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun clipboard() = RuntimeEnvironment.getApplication()
        .getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
}
