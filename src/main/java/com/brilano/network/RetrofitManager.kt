/*
 * Builds one shared Retrofit instance with Gson conversion and an OkHttp client that has a
 * 10-second limit for connect, read and write. The client also runs a LoginInterceptor and logs
 * full request and response bodies. Callers reach the instance through instance and get service
 * proxies from create.
 */
package com.brilano.network

import com.brilano.base.Constant
import com.brilano.gson.GsonConverterFactory
import com.brilano.network.interceptor.LoginInterceptor
import com.brilano.utils.jsonPrint
import com.brilano.utils.kLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 *  retrofit网络请求管理器
 */
class RetrofitManager private constructor() {

    private val logger = kLogger(RetrofitManager::class.java)
    private var mRetrofit: Retrofit?

    companion object {

        const val REQUEST_TIME_OUT = 10000L

        val instance = SingletonHolder.holder
    }

    /**
     * The JVM initialises this holder object only on its first access and does so once, so only
     * one RetrofitManager is ever built.
     */
    private object SingletonHolder {
        val holder = RetrofitManager()
    }

    init {
        mRetrofit = Retrofit.Builder()
            .baseUrl(Constant.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(genericOkClient())
            .build()
    }

    private fun genericOkClient(): OkHttpClient {
        //日志拦截器
        val logInterceptor = HttpLoggingInterceptor { message ->
            logger.jsonPrint { message }
        }
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

        return OkHttpClient.Builder()
            .connectTimeout(REQUEST_TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(REQUEST_TIME_OUT, TimeUnit.MILLISECONDS)
            .writeTimeout(REQUEST_TIME_OUT, TimeUnit.MILLISECONDS)
            .addInterceptor(LoginInterceptor())
            .addInterceptor(logInterceptor)
            .build()
    }

    /**
     * 创建service接口实例
     */
    fun <T> create(service: Class<T>): T? {
        return mRetrofit?.create(service)
    }
}
