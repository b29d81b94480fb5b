/*
 * Keeps the signed-in user's profile, session token and assorted app settings in BasePreference
 * storage, exposing each as a property whose getter and setter read and write one key. Logged-in
 * state is derived from the token alone, and checkIsLogin adds a redirect to the login route when
 * it is missing. saveUserInfo writes the fields that arrive with a login, clearUserDate blanks the
 * account fields on logout, and the companion object hands out one shared instance.
 */
package com.brilano.provider

import com.brilano.base.BaseApplication
import com.brilano.entity.UserInfoEntity
import com.brilano.router.KRouter
import com.brilano.utils.BasePreference
import com.brilano.utils.ClientUtils
import com.brilano.utils.StringUtils

/**
 * No value is cached in memory: each get reads storage and each set writes it, so any instance
 * sees the same data.
 */
class UserProvider {

    /**
     * 如果没有登录返回false
     */
    val isLogin: Boolean
        get() = !StringUtils.isEmpty(userToken)

    /**
     * Reads the same "user_vip" key as userVip, so any non-zero level counts as VIP, for example 2
     * gives true and the default 0 gives false.
     */
    val isUserVip: Boolean
        get() = BasePreference.getInstance().getInt(BaseApplication.instance, "user_vip", 0) != 0

    var uid: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_uid", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_uid", "")

    /**
     * isLogin depends only on this value, so writing an empty string, as clearUserDate does, logs
     * the user out.
     */
    var userToken: String?
        set(value) {
            BasePreference.getInstance().putString(
                BaseApplication.instance,
                "user_token",
                value
            )
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_token", "")

    var phone: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_phone", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_phone", "")

    var userName: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_name", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_name", "")

    var nickName: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_nick_name", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_nick_name", "")

    var userAvatar: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_avatar", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_avatar", "")

    var userEmail: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_email", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_email", "")

    /**
     * Stored under "user_id", a key separate from uid's "user_uid", so the two can hold different
     * values.
     */
    var userId: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_id", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_id", "")

    /**
     * The default 0 equals OTHER_LOGIN_TYPE, the value clearUserDate writes back.
     */
    var thirdLogin: Int
        set(value) {
            BasePreference.getInstance().putInt(BaseApplication.instance, "user_third_login_type", value)
        }
        get() = BasePreference.getInstance().getInt(BaseApplication.instance, "user_third_login_type", 0)

    var userVip: Int
        set(value) {
            BasePreference.getInstance().putInt(BaseApplication.instance, "user_vip", value)
        }
        get() = BasePreference.getInstance().getInt(BaseApplication.instance, "user_vip", 0)

    var userDefaultDetailAddress: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_default_detail_address", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_default_detail_address", "")

    var userDefaultDetailAddressId: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_default_detail_address_id", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_default_detail_address_id", "")


    // true 已同意
    var isAgreeProtocol: Boolean
        set(value) {
            // The key string must stay exactly as written, or consent saved earlier is read back
            // as false.
            BasePreference.getInstance().putBoolean(BaseApplication.instance, "user_prorocol", value)
        }
        get() = BasePreference.getInstance().getBoolean(BaseApplication.instance, "user_prorocol", false)

    // 为空时生成并保存一个随机设备 id
    var deviceId: String
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_device_id", value)
        }
        get() {
            // On first read the stored value is empty, so a random id is generated and saved
            // through the setter, and later reads return that same id.
            var result = BasePreference.getInstance().getString(BaseApplication.instance, "user_device_id", "")
            if (StringUtils.isEmpty(result)) {
                deviceId = ClientUtils.generateRandomString()
                // Reads back through the getter, so the value returned is the one just stored.
                result = deviceId
            }
            return result
        }

    var payOrder: String
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_pay_order", value)
        }
        get() {
            return BasePreference.getInstance()
                .getString(BaseApplication.instance, "user_pay_order", "")
        }

    var type: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_login_type", value)
        }
        get() = BasePreference.getInstance().getString(BaseApplication.instance, "user_login_type", "")

    var languageSystemType: Int
        set(value) {
            BasePreference.getInstance().putInt(BaseApplication.instance, "user_system_language", value)
        }
        get() = BasePreference.getInstance().getInt(BaseApplication.instance, "user_system_language", 0)

    var maxAdSeeSum: Int
        set(value) {
            BasePreference.getInstance().putInt(BaseApplication.instance, "user_max_ad_see_sum", value)
        }
        get() = BasePreference.getInstance().getInt(BaseApplication.instance, "user_max_ad_see_sum", 0)

    /**
     * Defaults to 1, while the other counters here default to 0.
     */
    var adLockVideoSum: Int
        set(value) {
            BasePreference.getInstance().putInt(BaseApplication.instance, "user_ad_un_lock_sum", value)
        }
        get() = BasePreference.getInstance().getInt(BaseApplication.instance, "user_ad_un_lock_sum", 1)

    var googleProduceId: String?
        set(value) {
            BasePreference.getInstance().putString(BaseApplication.instance, "user_google_produce_id", value)
        }
        get() {
            return BasePreference.getInstance()
                .getString(BaseApplication.instance, "user_google_produce_id", "")
        }

    /**
     * Has a side effect: when the token is empty it both returns false and opens the login route.
     */
    fun checkIsLogin(): Boolean {
        if (!isLogin) {
            KRouter.pushUnionLogin()// 跳转到登录界面
            return false
        }
        return true
    }

    /**
     * 清除用户信息
     */
    fun clearUserDate() {
        // Writes through the shared instance, and all instances share storage, so the result is
        // the same whichever object is called. isAgreeProtocol, deviceId, payOrder,
        // languageSystemType, maxAdSeeSum, adLockVideoSum and googleProduceId are not reset and
        // survive logout.
        instance?.phone = ""
        instance?.type = ""
        instance?.userToken = ""
        instance?.userName = ""
        instance?.nickName = ""
        instance?.uid = ""
        instance?.userAvatar = ""
        instance?.userEmail = ""
        instance?.userId = ""
        instance?.thirdLogin = OTHER_LOGIN_TYPE
        instance?.userVip = 0
        instance?.userDefaultDetailAddress = ""
        instance?.userDefaultDetailAddressId = ""
    }

    /**
     * 保存用户信息
     *
     * @param entity
     */
    fun saveUserInfo(entity: UserInfoEntity?) {
        // A null entity changes nothing. Only uid, token, phone, nick name and type are written,
        // so userName, avatar, email and the other fields keep their earlier values.
        if (entity != null) {
            instance?.uid = entity.uid
            instance?.userToken = entity.token
            instance?.phone = entity.phone
            instance?.nickName = entity.nikeName
            instance?.type = entity.type
        }
    }


    companion object {
        private var userPreference: UserProvider? = null
        const val OTHER_LOGIN_TYPE: Int = 0


        val instance: UserProvider?
            @Synchronized get() {
                if (userPreference == null) {
                    userPreference = UserProvider()
                }
                return userPreference
            }
    }
}
