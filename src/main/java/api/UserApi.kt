package api

import com.brilano.base.BaseResultData
import com.brilano.common.entity.ShopAddressEntity
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 主页用户接口
 */
interface UserApi {
    /**
     * 默认收货地址
     */
    @GET("/api/app/address/default")
    suspend fun getDefaultAddress(@QueryMap map: Map<String, String>): BaseResultData<ShopAddressEntity>
}
