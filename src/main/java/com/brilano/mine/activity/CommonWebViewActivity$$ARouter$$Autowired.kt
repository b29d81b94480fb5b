/*
 * Copies the "url" and "title" extras from the intent into a CommonWebViewActivity when ARouter
 * injects it, keeping each field's current value when the extras bundle or that key is missing.
 */
package com.brilano.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CommonWebViewActivity
        substitute.url = substitute.intent.extras?.getString("url", substitute.url)?: substitute.url;
        substitute.title = substitute.intent.extras?.getString("title", substitute.title)?: substitute.title;
    }
}
