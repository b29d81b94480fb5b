/*
 * Produces random identifiers from a UUID with its hyphens removed.
 */
package com.brilano.utils

import java.util.UUID

object ClientUtils {

    /**
     * 生成随机设备编号（32位，不为空）
     */
    fun generateRandomString(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
