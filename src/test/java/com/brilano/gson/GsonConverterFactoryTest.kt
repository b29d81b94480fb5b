/*
 * Checks the Retrofit response converter from GsonConverterFactory against the BaseResultData
 * envelope type captured by a TypeToken. A well-formed body maps code, message and data. An empty
 * body produces a fallback envelope with code 400 instead of an error. A body that is not JSON
 * throws IOException, which fails the Retrofit call.
 */
package com.brilano.gson

import com.brilano.base.BaseResultData
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit

class GsonConverterFactoryTest {
    private val type = object : TypeToken<BaseResultData<String>>() {}.type
    /**
     * No request is sent in these tests; the Retrofit instance only fills the factory's parameter.
     */
    private val converter = GsonConverterFactory.create()
        .responseBodyConverter(type, arrayOf(), Retrofit.Builder().baseUrl("http://localhost/").build())!!

    private fun body(text: String) = ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), text)

    @Test
    fun readsTheEnvelope() {
        val result = converter.convert(body("""{"code":200,"message":"成功","data":"ok"}""")) as BaseResultData<*>
        assertEquals(200, result.code)
        assertEquals("成功", result.message)
        assertEquals("ok", result.data)
    }

    @Test
    fun emptyBodyBecomesTheFallbackError() {
        val result = converter.convert(body("")) as BaseResultData<*>
        assertEquals(400, result.code)
        assertEquals("数据返回异常", result.message)
    }

    @Test
    fun unparseableBodyFailsTheCall() {
        assertThrows(IOException::class.java) { converter.convert(body("<html>busy</html>")) }
    }
}
