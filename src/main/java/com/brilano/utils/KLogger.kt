package com.brilano.utils

interface KLogger {
    val loggerTag: String
        get() = getTag(javaClass)


}
