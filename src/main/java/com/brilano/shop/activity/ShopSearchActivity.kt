/*
 * Searches by the text typed into viewShopSearch and lists the results. Tapping tvSearch with
 * non-empty text calls loadData. Its callback replaces mSortDataList with the result and hands
 * that list to the adapter. Tapping a row looks up the same position in mSortDataList and opens
 * the shop detail route with that item's id. The click lookup depends on mSortDataList matching
 * the adapter's rows index for index.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.router.KRouter
import com.brilano.shop.adapter.ShopSearchContentAdapter
import com.brilano.shop.databinding.ActivityShopSearchBinding
import com.brilano.shop.entity.ShopInfoEntity
import com.brilano.shop.viewmodel.ShopSearchViewModel
import com.brilano.utils.StringUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_shop/shop_search")
class ShopSearchActivity : BaseActivity<ActivityShopSearchBinding>() {
    private val mViewModel by viewModel<ShopSearchViewModel>()
    /**
     * Holds exactly the items last given to the adapter. Row clicks index into it by position.
     */
    private val mSortDataList = ArrayList<ShopInfoEntity>()
    private val mShopSearchContentAdapter by lazy {
        ShopSearchContentAdapter(this, 0)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let {
            // 设置列表列布局方式
            val layoutManager = LinearLayoutManager(this)
            // 添加组件
            it.recyclerContent.layoutManager = layoutManager
            it.recyclerContent.adapter = mShopSearchContentAdapter
        }
    }

    override fun initListener() {
        mBinding?.let {
            it.llBack.setOnClickListener { finish() }
            // position is used as an index into mSortDataList, not read from data, so the two
            // lists must stay in step.
            mShopSearchContentAdapter.setOnItemClickListener { v, position, data, property ->
                val dataItem = mSortDataList[position]
                // The tapped item's id is passed under the key "id", which the detail screen
                // reads.
                KRouter.push("/module_shop/shop_detail", mapOf("id" to dataItem?.id))
            }
            it.tvSearch.setOnClickListener { _ ->
                if(!StringUtils.isEmpty(it.viewShopSearch.text)){
                    // Every search from this button passes clearPage as true.
                    loadData(it.viewShopSearch.text,true)
                }
            }
        }
    }

    override fun getClassName(): String {
        return ShopSearchActivity::class.java.name
    }
    override fun onNoFirstResume() {

    }
    override fun translucentStatusBar(): Boolean {
        return true
    }
    /** 获取页面View */
    override fun createView(inflater: LayoutInflater): ActivityShopSearchBinding {
        return ActivityShopSearchBinding.inflate(inflater)
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    /** 加载常规数据项 */
    private fun loadData(search: String,clearPage:Boolean){
        // The callback result can be null, and the safe calls below handle that case.
        mViewModel.shopList(search,clearPage){
            // Clearing first means a null result or a null list empties both this list and the
            // adapter, instead of leaving the previous search's rows.
            mSortDataList.clear()
            it?.let {
                it.list?.let {
                    mSortDataList.addAll(it)
                }
            }
            // 刷新列表
            mShopSearchContentAdapter.refreshAdapter(mSortDataList)
        }
    }
}
