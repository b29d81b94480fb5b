/*
 * Declares the Retrofit endpoints for the login flow. Every call is a suspend POST to a path
 * relative to the Retrofit base URL, and each response is parsed into BaseResultData carrying
 * either a user entity or a plain string.
 */
package com.brilano.login.service

import com.brilano.base.BaseResultData
import com.brilano.entity.UserInfoEntity
import com.brilano.login.entity.UserInfoSkinEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 登录Service
 */
interface LoginService {
    /**
     * 手机号登录
     */
    @POST("/api/app/user/login/mobile")
    suspend fun getPhoneLogin(@Body body: RequestBody): BaseResultData<UserInfoEntity>


    @POST("/api/user/register") //注册
    suspend fun getRegisterUser(@Body body: RequestBody): BaseResultData<UserInfoSkinEntity>

    @POST("/api/user/resetpwd") //忘记密码
    suspend fun getResetPassword(@Body body: RequestBody): BaseResultData<String>

    /**
     * Unlike the other calls, this POST puts its fields in the query string through QueryMap and
     * sends no body.
     */
    @POST("/api/app/user/sendCode") //发送验证码
    suspend fun getSendSmsCode(@QueryMap map: Map<String, String>): BaseResultData<String>

    @POST("/api/user/third")//第三方登录
    suspend fun getThirdLogin( @Body body: RequestBody): BaseResultData<UserInfoSkinEntity>
}
