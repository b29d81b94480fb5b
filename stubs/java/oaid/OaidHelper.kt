/*
 * Stand-in for the device's anonymous-id (OAID) SDK, which is the device's and can't be had under
 * the Robolectric host: it answers with the device's Android id.
 */
package oaid

import android.app.Application
import android.provider.Settings

object OaidHelper {

    fun getOaid(context: Application, callback: (String) -> Unit) {
        callback(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
    }
}
