/*
 * Formats dates as yyyy-MM-dd in the default locale and time zone, either for today or for a given
 * timestamp.
 */
package com.brilano.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间转化工具
 */

object DateTimeUtils {

    fun getNowDate(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        return simpleDateFormat.format(date)
    }

    fun stringTimeForDate(time: Long?): String? {
        time?.let {
            if (it == 0L) {
                return null
            } else {
                // Digit count picks the unit: more than 10 digits is read as milliseconds,
                // otherwise as seconds, so 1700000000 is multiplied by 1000; null or 0 gives null.
                return if (time.toString().length > 10) {
                    SimpleDateFormat("yyyy-MM-dd").format(time)
                } else {
                    SimpleDateFormat("yyyy-MM-dd").format(Date(time * 1000))
                }
            }

        }
        return null
    }

}
