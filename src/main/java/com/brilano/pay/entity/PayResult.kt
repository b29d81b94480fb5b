package com.brilano.pay.entity

/**
 * 支付SDK同步返回结果：从 payV2 返回的 Map 中取出 resultStatus、result、memo
 */
class PayResult(rawResult: Map<String, String>?) {

    /**
     * 结果码，"9000" 为支付成功
     */
    val resultStatus: String? = rawResult?.get("resultStatus")

    /**
     * 支付结果原文
     */
    val result: String? = rawResult?.get("result")

    /**
     * 结果描述
     */
    val memo: String? = rawResult?.get("memo")
}
