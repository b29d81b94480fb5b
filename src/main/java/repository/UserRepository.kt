/*
 * Forwards default-address requests with their query parameters to the API.
 */
package repository

import api.UserApi

/**
 * Pass-through to UserApi.
 */
class UserRepository(private val api: UserApi) {

    suspend fun fetchDefaultAddress(map: Map<String, String>) = api.getDefaultAddress(map)
}
