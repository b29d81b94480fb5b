package com.alipay.sdk.app

/**
 * Test-only switch of the payment SDK stand-in: makes payV2 answer paid ("9000") instead of the
 * user's cancel. It sits in the stand-in's package to reach its package-private answer.
 */
object PaySdkAnswer {

    /** payV2 answers paid; [onPay] runs once, inside payV2, as the payment goes through. */
    fun paid(onPay: () -> Unit = {}) {
        PayTask.answer = object : AbstractMap<String, String>() {
            override val entries by lazy {
                onPay()
                mapOf("resultStatus" to "9000", "result" to "", "memo" to "").entries
            }
        }
    }

    /** Back to the stand-in's own unpaid answer. */
    fun reset() {
        PayTask.answer = null
    }
}
