/*
 * Shows an AddressPicker over the given province tree and forwards the chosen province, city and
 * county to the callback. execute calls onAddressInitFailed instead when the tree is null or
 * empty. The callback has to be set before execute, because with no callback both outcomes are
 * dropped.
 */
package com.brilano.order.widget

import android.app.Activity
import cn.addapp.pickers.entity.City
import cn.addapp.pickers.entity.County
import cn.addapp.pickers.entity.Province
import cn.addapp.pickers.listeners.OnLinkageListener
import cn.addapp.pickers.picker.AddressPicker

/**
 * 省市区选择：用服务端返回的省市区树打开联动选择器，选中后回调
 */
class AddressPickTask(private val activity: Activity, private val data: List<Province>?) {

    interface Callback : OnLinkageListener {
        /**
         * 省市区数据为空
         */
        fun onAddressInitFailed()

        /**
         * Redeclared so that implementers see county as nullable while province and city are not.
         */
        override fun onAddressPicked(province: Province, city: City, county: County?)
    }

    private var mCallback: Callback? = null

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    fun execute() {
        if (data.isNullOrEmpty()) {
            mCallback?.onAddressInitFailed()
            return
        }
        val picker = AddressPicker(activity, data)
        picker.setOnLinkageListener { province, city, county ->
            // 没有地级市的省份不回调
            if (province != null && city != null) {
                mCallback?.onAddressPicked(province, city, county)
            }
        }
        picker.show()
    }
}
