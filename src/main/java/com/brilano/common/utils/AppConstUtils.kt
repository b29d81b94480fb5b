/*
 * Holds the Bugly application ID as a compile-time string constant.
 */
package com.brilano.common.utils

object AppConstUtils {

    const val BUGLY_APPID = "YOUR_BUGLY_APPID"
}
