package com.bridavan.baoyumy

import android.app.Activity
import android.os.Looper
import backend.ShopBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.brilano.base.ActivityStackManager
import com.brilano.base.Constant
import com.brilano.login.repository.LoginRepository
import com.brilano.order.repository.AddressRepository
import com.brilano.order.repository.ConfigOrderRepository
import org.json.JSONArray
import com.brilano.provider.UserProvider
import com.brilano.utils.AppUtils
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertNotNull
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Points the app at the backend stand-in and resets what outlives one test's Application:
 * ARouter, Koin, the activity stack, EventBus's default bus and the app-wide click debounce
 * (AppUtils.isFastDoubleClick keeps the wall-clock time of the last accepted click).
 */
class AppRule : ExternalResource() {

    companion object {
        val backend: ShopBackend by lazy { ShopBackend.start(0) }
    }

    override fun before() {
        Constant.BASE_URL = backend.baseUrl()
        Constant.BASE_SOCKET_URL = backend.socketUrl()
        ARouter.getInstance().destroy()
        ARouter.init(RuntimeEnvironment.getApplication())
        AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(AppUtils, 0L)
    }

    override fun after() {
        ActivityStackManager.getActivityStack().toList().forEach { ActivityStackManager.removeActivityNoFinish(it) }
        stopKoin()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds, while the app's IO threads answer. */
    fun waitFor(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Moves the app's clock on, running what falls due. */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Builds and shows the activity the app started last. */
    inline fun <reified T : Activity> launchNext(): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("no activity started", intent)
        check(intent.component?.className == T::class.java.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Logs in through the app's own login calls with the code the backend issued. */
    fun loginAs(phone: String) = runBlocking {
        val repository = KoinJavaComponent.get<LoginRepository>(LoginRepository::class.java)
        repository.getSendSmsCode(mapOf("phone" to phone))
        val body = JSONObject().put("phone", phone).put("captcha", backend.lastCode(phone)).toString()
        val user = repository.getPhoneLogin(RequestBody.create(MediaType.parse("application/json"), body)).data
        UserProvider.instance!!.saveUserInfo(user)
    }

    /** Saves an address of the logged-in user through the app's own address call. */
    fun saveAddress(detail: String, isDefault: Boolean = true) = runBlocking {
        val area = JSONObject().put("province", "广东省").put("city", "深圳市").put("district", "南山区")
        val body = JSONObject().put("address", area).put("detail", detail).put("isDefault", isDefault)
            .put("phone", "13800138000").put("realName", "张三").toString()
        KoinJavaComponent.get<AddressRepository>(AddressRepository::class.java)
            .getSaveAddress(RequestBody.create(MediaType.parse("application/json"), body)).data!!
    }

    /**
     * Buys one product now through the app's own order call, to the logged-in user's address;
     * answers the order number. Seed product 1 has the spec 101 (39.90).
     */
    fun createOrder(addressId: String?, productId: Int = 1, attrValueId: Int = 101, num: Int = 1): String = runBlocking {
        val item = JSONObject().put("productId", "$productId").put("attrValueId", "$attrValueId").put("productNum", "$num")
        val request = JSONObject().put("orderDetails", JSONArray().put(item)).put("preOrderType", "buyNow")
        val body = JSONObject().put("addressId", addressId).put("payType", "alipay").put("payChannel", "appAliPay")
            .put("shippingType", "1").put("preOrderRequest", request).toString()
        KoinJavaComponent.get<ConfigOrderRepository>(ConfigOrderRepository::class.java)
            .getCreateOrder(RequestBody.create(MediaType.parse("application/json"), body)).data!!.orderNo!!
    }
}
