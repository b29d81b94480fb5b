/*
 * Drives the address list and the add/edit screen through Robolectric, logging in a fresh phone
 * number in each test so each starts from its own server-side address book. Screens are reached by
 * router pushes or taps and picked up with launchNext. Each result is checked in the rendered
 * RecyclerView rows and, through AddressRepository, on the server without going through the UI.
 * Waits go through app.waitFor and clock moves through app.advance, so asynchronous loads and
 * replies are in before assertions run.
 */
package com.brilano.order

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ShopBackend
import com.bridavan.baoyumy.AppRule
import com.bridavan.baoyumy.AppRule.Companion.backend
import com.brilano.order.activity.AddAddressActivity
import com.brilano.order.activity.ShopAddressListActivity
import com.brilano.order.repository.AddressRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Address list and add/edit screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    @get:Rule
    val app = AppRule()

    private fun openList(): ShopAddressListActivity {
        KRouter.push("/module_order/shop_address_list")
        return app.launchNext()
    }

    /**
     * Rows exist only after the list request answers and layout binds them, so this waits until a
     * holder is bound at that adapter position; the bang throws if none ever is.
     */
    private fun ShopAddressListActivity.row(index: Int): View {
        val recycler = findViewById<RecyclerView>(R.id.recycler_content)!!
        app.waitFor { recycler.findViewHolderForAdapterPosition(index) != null }
        return recycler.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun ShopAddressListActivity.count() = findViewById<RecyclerView>(R.id.recycler_content)!!.adapter!!.itemCount

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun AddAddressActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /**
     * The clock is moved 600 ms on before tapping save, the same step the comment screen in the
     * order tests takes to get past a double-tap window.
     */
    private fun AddAddressActivity.confirm() {
        app.advance(600)
        findViewById<View>(R.id.tv_config)!!.performClick()
    }

    /**
     * Depth-first search for the first view of the given type whose text equals the argument.
     * isInstance is tested before the cast, so the TextView cast only runs on views of the asked
     * type; T must be a TextView subtype, as Button is at every call here.
     */
    private fun <T : View> View.find(type: Class<T>, text: String): T? = when {
        type.isInstance(this) && (this as TextView).text.toString() == text -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type, text) }
        else -> null
    }

    /** Opens the region picker once the region tree has come, and takes the wheels' first choice. */
    private fun AddAddressActivity.pickFirstRegion() {
        var picker: Dialog? = null
        // Each round taps the city row again and looks for a showing dialog that holds the confirm
        // button, because the picker only opens once the region tree has loaded and earlier taps
        // leave nothing matching.
        app.waitFor {
            app.advance(600)
            findViewById<View>(R.id.ll_city)!!.performClick()
            picker = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window!!.decorView.find(Button::class.java, "确定") != null }
            picker != null
        }
        // Confirming without turning a wheel keeps each wheel on its first entry.
        picker!!.window!!.decorView.find(Button::class.java, "确定")!!.performClick()
    }

    /**
     * Reads page 1, up to 12 entries, straight from the server, so these checks do not rely on
     * what the list renders; it throws if data or list comes back null.
     */
    private fun serverAddresses() = runBlocking {
        KoinJavaComponent.get<AddressRepository>(AddressRepository::class.java)
            .getAddressList(mapOf("page" to "1", "limit" to "12")).data!!.list!!
    }

    @Test
    fun addAnAddressThroughThePickerAndSeeItInTheList() {
        app.loginAs("13922220001")
        val list = openList()
        // A new user has no addresses, so the empty view must show before adding.
        app.waitFor { list.findViewById<View>(R.id.ll_no_data)!!.visibility == View.VISIBLE }

        list.findViewById<View>(R.id.tv_add_address)!!.performClick()
        val add = app.launchNext<AddAddressActivity>()
        add.type(R.id.tv_name, "李四")
        add.type(R.id.tv_phone, "13700137000")
        add.type(R.id.tv_address, "长安街1号")
        add.pickFirstRegion()
        // The district label joins province, city and district with dashes, while the list row
        // below runs them together with the street and no separator.
        assertEquals("北京市-北京市-东城区", add.findViewById<TextView>(R.id.tv_district)!!.text.toString())
        add.confirm()
        app.waitFor { add.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        assertEquals(View.GONE, list.findViewById<View>(R.id.ll_no_data)!!.visibility)
        val row = list.row(0)
        assertEquals("李四", row.text(R.id.tv_name))
        assertEquals("北京市北京市东城区长安街1号", row.text(R.id.tv_address))
        // The first address saved becomes the default without being asked, seen in the badge and
        // in the user's stored default id matching the server record.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_default)!!.visibility)
        val saved = serverAddresses().single()
        assertEquals("110101", saved.cityId)
        assertEquals(saved.id, UserProvider.instance!!.userDefaultDetailAddressId)
    }

    @Test
    fun editAndDeleteFromTheList() {
        app.loginAs("13922220002")
        app.saveAddress("默认路1号", isDefault = true)
        val office = app.saveAddress("公司路3号", isDefault = false)
        val list = openList()
        // saveAddress stores every address under the same province, city and district, so the row
        // text is that prefix plus the street; the default sits at row 0 and this one at row 1.
        assertEquals("广东省深圳市南山区公司路3号", list.row(1).text(R.id.tv_address))

        list.row(1).findViewById<View>(R.id.iv_update_address)!!.performClick()
        val edit = app.launchNext<AddAddressActivity>()
        assertEquals("修改地址", edit.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Fields fill asynchronously, so the loaded name shows the form holds the stored record
        // before it is changed.
        app.waitFor { edit.findViewById<EditText>(R.id.tv_name)!!.text.toString() == "张三" }
        edit.type(R.id.tv_address, "公司路5号")
        edit.findViewById<View>(R.id.iv_close)!!.performClick() // make it the default
        edit.confirm()
        app.waitFor { edit.isFinishing }
        // Editing updates the row in place instead of adding one: still two rows, and the edited
        // address keeps position 1 even after becoming the default.
        assertEquals(2, list.count())
        assertEquals("广东省深圳市南山区公司路5号", list.row(1).text(R.id.tv_address))
        assertEquals(office.id, UserProvider.instance!!.userDefaultDetailAddressId)
        assertTrue(serverAddresses().single { it.id == office.id }.isDefault)

        assertEquals("广东省深圳市南山区默认路1号", list.row(0).text(R.id.tv_address))
        list.row(0).findViewById<View>(R.id.iv_delete)!!.performClick()
        // Deleting removes the row from the adapter and from the server, leaving only the edited
        // address.
        app.waitFor { list.count() == 1 }
        assertEquals(listOf(office.id), serverAddresses().map { it.id })

        list.row(0).findViewById<View>(R.id.iv_delete)!!.performClick()
        // Deleting the last row swaps the list for the empty view.
        app.waitFor { list.findViewById<View>(R.id.ll_no_data)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.findViewById<View>(R.id.recycler_content)!!.visibility)
    }

    @Test
    fun twoDeletesTappedBeforeEitherReplyRemoveTheirOwnRows() {
        app.loginAs("13922220004")
        app.saveAddress("一路1号", isDefault = true)
        app.saveAddress("二路2号", isDefault = false)
        app.saveAddress("三路3号", isDefault = false)
        val list = openList()
        // Row views and the text of the row to keep are captured before any delete, while
        // positions still match the three saved addresses.
        val kept = list.row(2).text(R.id.tv_address)
        val first = list.row(0)
        val second = list.row(1)
        // The backend answers neither delete until both taps are in, so no reply lands between them.
        synchronized(ShopBackend::class.java.getDeclaredField("state").apply { isAccessible = true }.get(backend)) {
            first.findViewById<View>(R.id.iv_delete)!!.performClick()
            second.findViewById<View>(R.id.iv_delete)!!.performClick()
        }
        // Each reply must remove the row that was tapped, not whatever sits at its old position
        // after the first removal, on screen and on the server alike.
        app.waitFor { list.count() == 1 && serverAddresses().size == 1 }
        // The server keeps only the street, so the shared region prefix is added to compare with
        // the row text.
        assertEquals(kept, "广东省深圳市南山区" + serverAddresses().single().detail)
        assertEquals(kept, list.row(0).text(R.id.tv_address))
    }

    @Test
    fun savingRefusesEmptyFieldsInFormOrder() {
        app.loginAs("13922220003")
        KRouter.push("/module_order/shop_add_address")
        val add = app.launchNext<AddAddressActivity>()
        // With every field empty the first confirm names the first field; each later confirm names
        // the first field still empty, in the order name, phone, region, address.
        add.confirm()
        assertEquals("请填写收货人真实姓名", ShadowToast.getTextOfLatestToast())
        add.type(R.id.tv_name, "王五")
        add.confirm()
        assertEquals("请填写收货人手机号", ShadowToast.getTextOfLatestToast())
        add.type(R.id.tv_phone, "13600136000")
        add.confirm()
        assertEquals("请填写收货人所在地区", ShadowToast.getTextOfLatestToast())
        add.pickFirstRegion()
        add.confirm()
        assertEquals("请填写收货人地址", ShadowToast.getTextOfLatestToast())
        // A refused save leaves the screen open and stores nothing on the server.
        assertTrue(!add.isFinishing)
        assertTrue(serverAddresses().isEmpty())
    }
}
