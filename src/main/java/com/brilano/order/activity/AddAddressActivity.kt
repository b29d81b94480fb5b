/*
 * Screen for creating a shop address, editing an existing one, or changing the address of an
 * order. initActivity loads the address detail when addressId is set and starts loading the
 * province/city/district list. initListener wires the save button and the region picker. The
 * region fields mProvince, mCity, mDistrict and mCityId are shared state, filled either from the
 * loaded detail or from the picker callback in showCityPicker, and copied into mAddressData on
 * save. Saving goes through shopSaveAddress when orderId is empty and through updateOrderAddress
 * otherwise, and the screen finishes on success.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import cn.addapp.pickers.entity.City
import cn.addapp.pickers.entity.County
import cn.addapp.pickers.entity.Province
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.databinding.ActivityAddAddressBinding
import com.brilano.order.viewmodel.AddressViewModel
import com.brilano.order.widget.AddressPickTask
import com.brilano.provider.UserProvider
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

/**
 * Des:地址添加
 */
@Route(path = "/module_order/shop_add_address")
class AddAddressActivity : BaseActivity<ActivityAddAddressBinding>(){

    companion object {
        const val ADDRESS_DATA = "ADDRESS_DATA"
        const val ADDRESS_CODE = 100

    }

    /**
     * Set by the injector from the "addressId" extra. A non-empty value switches the screen into
     * edit mode and makes save wait for the detail load.
     */
    @Autowired
    @JvmField
    var addressId: String? = null

    /**
     * 是否在结算页面里面过来的
     */
    @Autowired
    @JvmField
    var isCallback: Boolean = false

    /**
     * A non-empty orderId makes save call updateOrderAddress instead of shopSaveAddress.
     */
    @Autowired
    @JvmField
    var orderId: String? = null

    /**
     * 地址数据
     */
    var mAddressData: ShopAddressEntity? = null

    /**
     * 是否有返回结果
     */
    private var mIsHaveAddressResult = false

    /**
     * Obtained lazily through Koin's viewModel delegate, so the instance is kept across
     * configuration changes.
     */
    private val mViewModel:AddressViewModel by viewModel()

    /**
     * 省份
     */
    private var mProvince: String? = null

    /**
     * 城市
     */
    private var mCity: String? = null

    /**
     * 乡镇
     */
    private var mDistrict: String? = null

    /**
     * 是否设置为默认地址
     */
    private var mIsSetDefaultAddress: Boolean = true

    /**
     * 省市区数据列表
     */
    var mAddressDataList: List<Province>? = ArrayList()

    /**
     * cityid
     */
    private var mCityId: String? = null

    override fun createView(layoutInflater: LayoutInflater): ActivityAddAddressBinding {
        return ActivityAddAddressBinding.inflate(layoutInflater)
    }

    override fun getClassName(): String {
       return AddAddressActivity::class.java.name
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initActivity(state: Bundle?) {
        mBinding?.apply {
            if (!StringUtils.isEmpty(addressId)) {
                tvTitle.text = "修改地址"
                // The callback fills the form, including the region fields that save reads later.
                mViewModel.addressDetail(addressId) {
                    mAddressData = it
                    tvName.setText(StringUtils.getNotNullParam(it?.realName))
                    tvPhone.setText(StringUtils.getNotNullParam(it?.phone))
                    mProvince = it?.province
                    mCity = it?.city
                    mDistrict = it?.district
                    mCityId = it?.cityId
                    // Province, city and district are joined with hyphens for display, e.g. A-B-C.
                    tvDistrict.text = StringUtils.getStringBuilder().append(it?.province).append("-")
                            .append(it?.city).append("-").append(it?.district).toString()
                    tvAddress.setText(StringUtils.getNotNullParam(it?.detail))
                    // A null flag from the server counts as not default, as the icons below show.
                    mIsSetDefaultAddress = it?.isDefault ?: false
                    if (it?.isDefault == true) {
                        ivOpen.hasVisibility()
                        ivClose.hasGone()
                    } else {
                        ivOpen.hasGone()
                        ivClose.hasVisibility()
                    }
                }
            }
            // The list is loaded on every launch. Once this callback runs, llCity taps are
            // accepted even if the list came back empty.
            mViewModel.cityList {
                //填充城市数据
                mAddressDataList = it
                mIsHaveAddressResult = true
            }
            // A visible ivOpen means default is on. Tapping it turns default off and swaps the
            // icons, and ivClose does the reverse.
            ivOpen.setOnClickListener {
                ivOpen.hasGone()
                ivClose.hasVisibility()
                mIsSetDefaultAddress = false
            }
            ivClose.setOnClickListener {
                ivOpen.hasVisibility()
                ivClose.hasGone()
                mIsSetDefaultAddress = true
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener{
                finish()
            }
            tvConfig.setOnClickListener {
                // Checks run in form order and stop at the first empty field, showing one toast
                // per tap.
                if (TextUtils.isEmpty(tvName.text)) {
                    ToastUtils.toast("请填写收货人真实姓名")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(tvPhone.text)) {
                    ToastUtils.toast("请填写收货人手机号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(tvDistrict.text)) {
                    ToastUtils.toast("请填写收货人所在地区")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(tvAddress.text)) {
                    ToastUtils.toast("请填写收货人地址")
                    return@setOnClickListener
                }
                // In edit mode save waits until the detail has loaded, otherwise a new entity
                // lacking the loaded fields would be sent.
                if (!StringUtils.isEmpty(addressId) && mAddressData == null) {
                    ToastUtils.toast("正在获取地址数据，请稍等")
                    return@setOnClickListener
                }
                if (mAddressData == null) {
                    mAddressData = ShopAddressEntity()
                }
                // Form values overwrite the loaded entity, so fields the form doesn't show keep
                // their loaded values.
                mAddressData?.apply {
                    phone = tvPhone.text.toString()
                    isDefault = mIsSetDefaultAddress
                    realName = tvName.text.toString()
                    city = mCity
                    cityId = mCityId
                    detail = tvAddress.text.toString()
                    district = mDistrict
                    province = mProvince
                }

                if (StringUtils.isEmpty(orderId)) {
                    mViewModel.shopSaveAddress(mAddressData) {
                        ToastUtils.toast("保存成功")
                        mAddressData = it
                        // For a default address, its id and its province, city, district and
                        // detail joined without separators are cached in UserProvider.
                        if (it?.isDefault == true) {
                            UserProvider.instance?.userDefaultDetailAddressId = StringUtils.getNotNullParam(it.id)
                            UserProvider.instance?.userDefaultDetailAddress = StringUtils.getNotNullParam(
                                    StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(it.province)).append(StringUtils.getNotNullParam(it.city)).append(
                                            StringUtils.getNotNullParam(it.district))
                                            .append(StringUtils.getNotNullParam(it.detail)).toString())
                        }
                        // Posts the saved entity on the default EventBus for any subscribers
                        // before closing.
                        EventBus.getDefault().post(mAddressData)
                        finish()
                    }
                } else {
                    // Only the order id and addressId are passed, not the edited form. A null
                    // result leaves the screen open with no message, and false shows a failure
                    // toast.
                    mViewModel.updateOrderAddress(addressId, orderId) {
                        if (it != null) {
                            if (it) {
                                ToastUtils.toast("修改成功")
                                finish()
                            } else {
                                ToastUtils.toast("修改失败")
                            }
                        }
                    }
                }
            }
            llCity.setOnClickListener {
                // Taps are ignored until the first cityList callback. A null or empty list
                // triggers one reload before the picker opens.
                if (mIsHaveAddressResult) {
                    if ((mAddressDataList?.size ?: 0) == 0) {
                        mViewModel.cityList {
                            //填充城市数据
                            mAddressDataList = it
                            showCityPicker()
                        }
                    } else {
                        showCityPicker()
                    }
                }
            }
        }
    }

    private fun showCityPicker() {
        mBinding?.apply {
            // The picker is built from mAddressDataList. Its result only updates the region fields
            // and tvDistrict, and nothing is saved until tvConfig.
            val task = AddressPickTask(this@AddAddressActivity, mAddressDataList)
            task.setCallback(object : AddressPickTask.Callback {
                override fun onAddressInitFailed() {

                }

                override fun onAddressPicked(province: Province, city: City, county: County?) {
                    // With no county, the province name goes into both mProvince and mCity and the
                    // picked city into mDistrict. For example, picking province P and city C
                    // stores P, P, C, with the cityId taken from C.
                    if (county == null) {
                        //只选择了省份和地级市
                        mProvince = province.areaName
                        mCity = province.areaName
                        mDistrict = city.areaName
                        mCityId = city.areaId
                        tvDistrict.text = StringUtils.getStringBuilder().append(province.areaName).append("-")
                                .append(city.areaName).toString()
                    } else {
                        //省份地级市和县级市都选择了
                        mProvince = province.areaName
                        mCity = city.areaName
                        mDistrict = county.areaName
                        // mCityId always takes the id of the deepest area picked.
                        mCityId = county.areaId
                        tvDistrict.text = StringUtils.getStringBuilder().append(province.areaName).append("-")
                                .append(city.areaName).append("-")
                                .append(county.areaName).toString()
                    }
                }
            })
            // The callback runs once the picker task completes, which is when the region fields
            // change.
            task.execute()
        }
    }

}
