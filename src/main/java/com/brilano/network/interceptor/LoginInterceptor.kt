/*
 * OkHttp interceptor that adds the current user's token as the Authorization header when a token
 * is stored, and otherwise passes the request through unchanged.
 */
package com.brilano.network.interceptor

import com.brilano.provider.UserProvider
import com.brilano.utils.StringUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 登录拦截器：已登录时每个请求带上登录令牌
 */
class LoginInterceptor : Interceptor {

    companion object {
        const val TOKEN_HEADER = "Authorization"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = UserProvider.instance?.userToken
        if (StringUtils.isEmpty(token)) {
            return chain.proceed(chain.request())
        }
        // header replaces any Authorization value that is already on the request.
        val request = chain.request().newBuilder().header(TOKEN_HEADER, token!!).build()
        return chain.proceed(request)
    }
}
