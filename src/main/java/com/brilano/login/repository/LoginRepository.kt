/*
 * Passes each login, registration, SMS-code, password-reset and third-party-login request straight
 * to the injected LoginService and returns its wrapped result unchanged. It adds no caching,
 * mapping or error handling, so any exception from a suspend call reaches the caller.
 */
package com.brilano.login.repository

import com.brilano.base.BaseResultData
import com.brilano.entity.UserInfoEntity
import com.brilano.login.entity.UserInfoSkinEntity
import com.brilano.login.service.LoginService
import okhttp3.RequestBody
import retrofit2.http.Body

class LoginRepository(private val api: LoginService){

    suspend fun getPhoneLogin(@Body body: RequestBody): BaseResultData<UserInfoEntity> {
        return api.getPhoneLogin(body)
    }

    suspend fun getRegisterUser(@Body body: RequestBody): BaseResultData<UserInfoSkinEntity> {
        return api.getRegisterUser(body)
    }

    /**
     * The map is handed on as it is; LoginService sends it as query parameters rather than as a
     * body.
     */
    suspend fun getSendSmsCode(map: Map<String, String>): BaseResultData<String> {
        return api.getSendSmsCode(map)
    }

    suspend fun getResetPassword(@Body body: RequestBody): BaseResultData<String> {
        return api.getResetPassword(body)
    }

    suspend fun getThirdLogin(@Body body: RequestBody): BaseResultData<UserInfoSkinEntity> {
        return api.getThirdLogin(body)
    }
}
