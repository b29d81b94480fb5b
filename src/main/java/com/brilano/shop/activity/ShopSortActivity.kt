/*
 * Shows shop categories as a label list beside a paged list of shops for the chosen category.
 * initActivity wires both lists and loads the categories through the view model. It then picks the
 * category from the injected sortId, or the first category if sortId is empty, and calls homeSort.
 * Tapping a label selects it, resets paging and reloads, while load-more fetches the next page.
 * homeSort reads the shared sortId and mPageNumber, so both must be set before each call.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.MenuEntity
import com.brilano.router.KRouter
import com.brilano.shop.adapter.ShopSortContentAdapter
import com.brilano.shop.adapter.ShopSortLabelAdapter
import com.brilano.shop.databinding.ActivityShopSortBinding
import com.brilano.shop.entity.ShopInfoEntity
import com.brilano.shop.entity.ShopSortEntity
import com.brilano.shop.entity.ShopSortShopEntity
import com.brilano.shop.viewmodel.ShopSortViewModel
import com.brilano.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_shop/shop_sort")
class ShopSortActivity : BaseActivity<ActivityShopSortBinding>() {
    /**
     * Filled from the intent by the injector. Empty means no category was requested, and it is
     * later overwritten with the id of the chosen category.
     */
    @JvmField
    @Autowired
    var sortId: String = ""
    private val mViewModel: ShopSortViewModel by viewModel()
    private val mShopSortLabelAdapter: ShopSortLabelAdapter by lazy {
        ShopSortLabelAdapter(this, 0)
    }
    private val mShopSortContentAdapter: ShopSortContentAdapter by lazy {
        ShopSortContentAdapter(this, 0)
    }
    private val mLabelDataList = ArrayList<MenuEntity?>()
    private val mSortDataList = ArrayList<ShopInfoEntity>()
    /**
     * Holds the next page to request. It starts at 1, is reset to 1 on a category change, and
     * moves forward only after a non-empty page arrives.
     */
    private var mPageNumber = 1
    override fun onNoFirstResume() {

    }

    override fun getClassName(): String {
        return ShopSortActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            recyclerLabel.layoutManager = LinearLayoutManager(this@ShopSortActivity)
            recyclerLabel.adapter = mShopSortLabelAdapter
            recyclerContent.layoutManager = LinearLayoutManager(this@ShopSortActivity)
            recyclerContent.adapter = mShopSortContentAdapter

            //获取分类列表
            mViewModel.sortList { entity: ShopSortEntity? ->
                val list = entity?.list
                // A null category list leaves both lists empty and requests no shops.
                if (list != null) {
                    mLabelDataList.addAll(list)
                    mShopSortLabelAdapter.refreshAdapter(mLabelDataList)

                    //选中之后做更多处理
                    if (!StringUtils.isEmpty(sortId)) {
                        for (i in 0 until mLabelDataList.size) {
                            // Ids are compared as strings, and a null id becomes "". For example,
                            // an id of 12 matches sortId "12", and every entry that matches is
                            // marked selected.
                            if ((mLabelDataList[i]?.id ?: "").toString() == sortId) {
                                mLabelDataList[i]?.apply {
                                    isSelect = true
                                }
                            }
                        }
                        mShopSortLabelAdapter.refreshAdapter(mLabelDataList)
                        this@ShopSortActivity.homeSort(true)
                    } else if (list.size > 0) {
                        sortId = (list[0]?.id ?: "").toString()
                        this@ShopSortActivity.homeSort(true)
                    }
                }
            }

        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack?.setOnClickListener {
                finish()
            }
        }

        mShopSortLabelAdapter.setOnItemClickListener { view, position, entity, o ->
            if (position < mLabelDataList.size) {
                for (i in 0 until mLabelDataList.size) {
                    mLabelDataList[i]?.apply {
                        isSelect = i == position
                    }
                }
                mShopSortLabelAdapter.refreshAdapter(mLabelDataList)
                // The page is reset before the new sortId is used, so homeSort fetches page 1 and
                // replaces the old shops.
                mPageNumber = 1
                sortId = (mLabelDataList[position]?.id ?: "").toString()
                this@ShopSortActivity.homeSort(true)
            }
        }

        mShopSortContentAdapter.setOnItemClickListener { view, position, entity, o ->
            KRouter.push("/module_shop/shop_detail", mapOf("id" to mSortDataList[position]?.id))
        }

        mBinding?.apply {
            //刷新监听
            refreshLayout.setOnLoadMoreListener { homeSort(false) }
            //跳转购物车
            ivShopCar.setOnClickListener {
                KRouter.push("/module_shop/shop_car")
            }
        }

    }

    /**
     * Requests page mPageNumber for sortId and passes clear to the view model. On reply, page 1
     * replaces the shop list and later pages are appended. For example, after pages 1 and 2 return
     * shops the next request is for page 3, and an empty page 3 leaves it at 3.
     */
    private fun homeSort(clear: Boolean) {
        mViewModel.shopList(mPageNumber, sortId, clear) { entity: ShopSortShopEntity? ->
            if (mPageNumber == 1) mSortDataList.clear()
            mBinding?.refreshLayout?.finishLoadMore()
            entity?.apply {
                if (this.list != null)
                    mSortDataList.addAll(this.list!!)
            }
            mShopSortContentAdapter.refreshAdapter(mSortDataList)
            if (entity?.list?.size ?: 0 > 0) {
                mPageNumber += 1
            }

        }
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(inflater: LayoutInflater): ActivityShopSortBinding {
        return ActivityShopSortBinding.inflate(inflater)
    }
}
