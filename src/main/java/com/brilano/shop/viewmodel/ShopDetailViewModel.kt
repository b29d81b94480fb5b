/*
 * The view model behind a product detail screen, covering adding to cart, favouriting and
 * unfavouriting, placing a buy-now pre-order, and loading recommendations, cart count, comments
 * and the default address. Each public method builds its request parameters as a JSON body or a
 * string map and passes them through the inherited requestStartDateTransform. It then launches a
 * coroutine in viewModelScope that calls one private suspend helper. Each helper runs the matching
 * repository call on Dispatchers.IO, turns any thrown exception into null, and maps the response
 * code to the payload, a redirect to login, or a toast. Results reach the screen only through the
 * block callback: some methods skip it on null, while others pass the null through.
 */
package com.brilano.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.router.KRouter
import com.brilano.shop.entity.ShopCarSumEntity
import com.brilano.shop.entity.ShopCommentDetailEntity
import com.brilano.shop.entity.ShopCommentOutEntity
import com.brilano.shop.entity.ShopDetailEntity
import com.brilano.shop.repository.ShopDetailRepository
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 商品详情
 */
class ShopDetailViewModel(private val repository: ShopDetailRepository) : BaseViewModel() {

    /**
     *  加入购物车
     */
    fun addShopCar(
        cartNum: Int,//商品购买数量
        productId: String?,//商品id
        productAttrUnique: String?,//商品属性id
        block: (ShopAddCarEntity) -> Unit
    ) {
        // The JSON body carries cartNum as a string, not a number: a quantity of 2 is sent as "2".
        // Both ids go through StringUtils.getNotNullParam before being added, so null arguments
        // are not put as-is.
        val paramMap = JSONObject()
        paramMap.put("cartNum", cartNum.toString())
        paramMap.put("productId", StringUtils.getNotNullParam(productId))
        paramMap.put("productAttrUnique", StringUtils.getNotNullParam(productAttrUnique))
        // The callback runs only when getAddShopCar returns non-null data, which requires
        // HTTP_SUCCESS. On any failure the helper has already shown a toast or opened login, and
        // the caller receives no signal at all.
        viewModelScope.launch {
            val body = requestStartDateTransform(paramMap.toString())
            val entity = getAddShopCar(body)
            if (entity != null) {
                block(entity)
            }
        }
    }

    /**
     * 收藏商品
     */
    fun collectShop(
        category: String? = "",
        id: String? = null,
        block: (String?) -> Unit
    ) {
        // category defaults to an empty string and id defaults to null. Both go through
        // getNotNullParam, so the body always contains both keys.
        val paramMap = JSONObject()
        paramMap.put("category", StringUtils.getNotNullParam(category))
        paramMap.put("id", StringUtils.getNotNullParam(id))
        viewModelScope.launch {
            val body = requestStartDateTransform(paramMap.toString())
            val entity = getCollectShop(body)
            if (entity != null) {
                // getCollectShop already returns null for every code other than HTTP_SUCCESS, so
                // this check matches the helper's own filter. The block receives entity.data,
                // which may itself be null even on success.
                if (entity.code == Constant.HTTP_SUCCESS) {
                    block(entity.data)
                }
            }
        }
    }

    /**
     *  获取订单编号,下单接口
     */
    @Throws(JSONException::class)
    fun preOrder(
        attrValueId: String?,  // 商品属性id
        orderNo: String?,      // 订单编号
        productId: String?,    // 商品id
        productNum: String?,   // 购买数量
        shoppingCartId: String?,// 购物车id
        block: (OrderNoResultEntity) -> Unit
    ) {
        // Each of the five fields is added only when StringUtils.isEmpty reports it non-empty, so
        // a null or empty argument leaves the key out rather than sending a blank. For example,
        // productId "12" and productNum "1" with the rest null produce
        // {"orderDetails":[{"productId":"12","productNum":"1"}],"preOrderType":"buyNow"}.
        val array = JSONArray()
        val params = JSONObject()
        if (!StringUtils.isEmpty(attrValueId)) {
            params.put("attrValueId", StringUtils.getNotNullParam(attrValueId))
        }
        if (!StringUtils.isEmpty(orderNo)) {
            params.put("orderNo", StringUtils.getNotNullParam(orderNo))
        }
        if (!StringUtils.isEmpty(productId)) {
            params.put("productId", StringUtils.getNotNullParam(productId))
        }
        if (!StringUtils.isEmpty(productNum)) {
            params.put("productNum", StringUtils.getNotNullParam(productNum))
        }
        if (!StringUtils.isEmpty(shoppingCartId)) {
            params.put("shoppingCartId", StringUtils.getNotNullParam(shoppingCartId))
        }
        // The single detail object is wrapped in a one-element array, and only that array is
        // placed under orderDetails.
        array.put(params)

        val param = JSONObject()
        param.put("orderDetails", array)

        // buyNow     立即购买
        param.put("preOrderType", "buyNow")

        // The body is built synchronously before launching, so any JSONException from put is
        // raised to the caller of preOrder rather than inside the coroutine.
        viewModelScope.launch {
            val body = requestStartDateTransform(param.toString())
            val entity = getPreOrder(body)
            if (entity != null) {
                block(entity)
            }
        }
    }


    /**
     *  获取推荐产品列表
     */
    fun recommendList(page: Int = 0, block: (ShopOutEntity?) -> Unit) {
        // The page size is fixed at 60 per request. page defaults to 0 here, whereas
        // shopCommentList defaults to 1.
        val paramMap = HashMap<String, String>()
        paramMap["limit"] = "60"
        paramMap["page"] = page.toString()
        viewModelScope.launch {
            val map = requestStartDateTransform(paramMap, false)
            // The block is called even when the helper returns null, so the screen must handle
            // null as the failure case for recommendations.
            val entity = getRecommendList(map)
            block(entity)
        }
    }

    /**
     *  查询购物车数量
     */
    fun shopCarSum(block: (ShopCarSumEntity) -> Unit) {
        // These are the same numType/type parameters that shopDetail sends for its cart count.
        // Here, however, they go through the one-argument requestStartDateTransform overload
        // instead of the one taking false.
        val dataParams = HashMap<String, String>()
        dataParams["numType"] = "true"
        dataParams["type"] = "sum"
        viewModelScope.launch {
            val map = requestStartDateTransform(dataParams)
            val entity = getShopCarSum(map)
            // A null result, whether from a failed request, a non-success code or null data,
            // leaves the callback uncalled, so any previously shown count stays unchanged.
            if (entity != null) {
                block(entity!!)
            }
        }
    }

    /**
     * 商品评论列表
     */
    fun shopCommentList(id: Int?, page: Int = 1, block: (ShopCommentOutEntity?) -> Unit) {
        viewModelScope.launch {
            // A null id becomes the string "0" before transformation, so the request is still
            // made. The transformed string is then used as the product id for the comment list.
            val productId =
                requestStartDateTransform(false, false, id?.toString() ?: "0")
            val entity = getShopCommentList(productId, page)
            block(entity)
        }
    }

    /**
     * 默认地址
     */
    fun shopDefaultAddress(block: (ShopAddressEntity?) -> Unit) {
        // The map is empty, but it still passes through requestStartDateTransform, so whatever
        // that method adds is the whole query.
        val paramMap = HashMap<String, String>()
        viewModelScope.launch {
            // Unlike the JSON-body calls, this path goes through getDefaultAddress, which never
            // calls dismissHttpDialog.
            val map = requestStartDateTransform(paramMap, false)
            val entity = getDefaultAddress(map)
            block(entity)
        }
    }

    /**
     * 根据id获得商品信息
     */
    fun shopDetail(id: Int?, block: (ShopDetailEntity?, Int) -> Unit) {
        // Two requests run one after the other in the same coroutine: the product detail first,
        // then the cart sum. The callback fires once, after both have finished. A failed detail
        // request does not stop the cart request, so the block can receive a null entity together
        // with a real count.
        viewModelScope.launch {
            val productId =
                requestStartDateTransform(false, false, id?.toString() ?: "0")
            val entity = getShopDetail(productId)
            val params = HashMap<String, String>()
            params["numType"] = "true"
            params["type"] = "sum"
            val sumMap = requestStartDateTransform(params, false)
            val entityCarSum = getShopCarSum(sumMap)
            // When the cart sum fails or its data is null, the count falls back to 0. For example,
            // if the detail succeeds and the sum request throws, the result is block(detail, 0)
            // plus a failure toast.
            block(entity, entityCarSum?.count ?: 0)
        }
    }

    /**
     * 根据商品id获取评论详情
     */
    fun shopDetailComment(id: Int?, block: (ShopCommentDetailEntity?) -> Unit) {
        viewModelScope.launch {
            val productId =
                requestStartDateTransform(false, false, id?.toString() ?: "0")
            // getShopDetailComment dismisses the loading dialog, unlike getShopCommentList, which
            // loads the paged list without touching the dialog.
            val entity = getShopDetailComment(productId)
            block(entity)
        }
    }

    /**
     *  取消收藏商品
     */
    fun unCollectShop(productId: String? = null, block: (String?) -> Unit) {
        val paramMap = JSONObject()
        // Only productId is sent here. collectShop sends category and id instead, so the two calls
        // do not share a parameter layout.
        paramMap.put("productId", StringUtils.getNotNullParam(productId))
        viewModelScope.launch {
            val body = requestStartDateTransform(paramMap.toString())
            val entity = getUnCollectShop(body)
            // As in collectShop, the callback fires only on HTTP_SUCCESS and forwards the
            // possibly-null data string.
            if (entity != null) {
                if (entity.code == Constant.HTTP_SUCCESS) {
                    block(entity!!.data)
                }
            }
        }
    }

    /*################################### API ####################################*/

    /**
     *  加入购物车
     */
    private suspend fun getAddShopCar(body: RequestBody): ShopAddCarEntity? {
        // runCatching traps any exception thrown by the repository call, such as a network or
        // parsing error, and getOrNull turns it into null. A null result therefore means the call
        // failed or the repository returned null. Only the repository call runs on the IO
        // dispatcher; everything below runs on the launching context.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getAddShopCar(body)
            }.getOrNull()
        }
        // The dialog is dismissed before the result is inspected, so it closes on success, failure
        // and token-invalid paths alike.
        dismissHttpDialog()
        if (result == null) {
            // The failure message is read from the top activity's resources. If no activity is on
            // top, getString is never reached and the toast receives null.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        // run makes code, data and message refer to the response object's own fields for the when
        // below.
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        // The login screen is pushed only when the top activity's class name is
                        // outside the login activity package. This avoids stacking another login
                        // screen over one that is already showing. With no top activity, nothing
                        // happens and null is still returned.
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    // A blank server message produces no toast, so the caller gets null with no
                    // visible feedback.
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 收藏商品
     */
    private suspend fun getCollectShop(body: RequestBody): BaseResultData<String?>? {
        // Unlike most helpers, this one returns the whole BaseResultData on success rather than
        // its data field. That lets collectShop forward a null data string as a valid result.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getCollectShop(body)
            }.getOrNull()
        }
        dismissHttpDialog()
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    this
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 默认地址
     */
    private suspend fun getDefaultAddress(map: Map<String, String>): ShopAddressEntity? {
        // This helper has no dismissHttpDialog call, so a dialog opened for the default address
        // lookup stays up after this returns.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getDefaultAddress(map)
            }.getOrNull()
        }
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     *  获取订单编号
     */
    private suspend fun getPreOrder(body: RequestBody): OrderNoResultEntity? {
        // Returns the OrderNoResultEntity payload only on HTTP_SUCCESS. Every other outcome yields
        // null, which stops preOrder from calling its block.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getPreOrder(body)
            }.getOrNull()
        }
        dismissHttpDialog()
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 推荐产品
     */
    private suspend fun getRecommendList(map: Map<String, String>): ShopOutEntity? {
        // There is no dialog dismissal here, matching recommendList being a background load.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getRecommendList(map)
            }.getOrNull()
        }
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 购物车商品数量
     */
    private suspend fun getShopCarSum(map: Map<String, String>): ShopCarSumEntity? {
        // This helper is shared by shopCarSum and shopDetail, so its dismissHttpDialog also runs
        // at the end of the two-request shopDetail sequence.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getShopCarSum(map)
            }.getOrNull()
        }
        dismissHttpDialog()
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 商品评论列表
     */
    private suspend fun getShopCommentList(
        id: String?,
        page: Int
    ): ShopCommentOutEntity? {
        // The id is already a transformed string, and page is passed unchanged to the repository.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getShopCommentList(id, page)
            }.getOrNull()
        }
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 根据id获得商品信息
     */
    private suspend fun getShopDetail(id: String?): ShopDetailEntity? {
        // No dialog is dismissed here; in shopDetail, the dismissal happens afterwards inside
        // getShopCarSum.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getShopDetail(id)
            }.getOrNull()
        }
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 根据商品id获取评论详情
     */
    private suspend fun getShopDetailComment(id: String?): ShopCommentDetailEntity? {
        // Its result is passed to the block even when null, since shopDetailComment does not
        // filter it.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getShopDetailComment(id)
            }.getOrNull()
        }
        dismissHttpDialog()
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }


    /**
     *  取消收藏商品
     */
    private suspend fun getUnCollectShop(
        body: RequestBody
    ): BaseResultData<String?>? {
        // Like getCollectShop, this returns the full wrapper on success so unCollectShop can read
        // both code and data.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUnCollectShop(body)
            }.getOrNull()
        }
        dismissHttpDialog()
        if (result == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
        return result.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    this
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.apply {
                        if (!this.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

}
