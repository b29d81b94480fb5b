/*
 * Shows a paged list of comments for the id passed in through ARouter. initActivity sets up the
 * recycler view and requests the first page, and each pull-to-refresh requests again. Every view
 * model callback appends its page to mShopCommentList, hands the whole list to the adapter and
 * moves mPageNumber forward only when the page had items. As a result, refresh fetches the next
 * page instead of reloading the first one.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.shop.adapter.ShopCommentListAdapter
import com.brilano.shop.databinding.ActivityShopCommentListBinding
import com.brilano.shop.entity.ShopCommentEntity
import com.brilano.shop.viewmodel.ShopDetailViewModel
import com.brilano.utils.DisplayUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_shop/shop_comment_list")
class ShopCommentActivity : BaseActivity<ActivityShopCommentListBinding>() {
    private val mViewModel by viewModel<ShopDetailViewModel>()
    private val mShopCommentListAdapter by lazy {
        ShopCommentListAdapter(this, 1)
    }
    /**
     * This is the page sent with the next request. It starts at 1 and grows by one after each
     * non-empty page.
     */
    private var mPageNumber = 1
    /**
     * Collects every page fetched so far and is never cleared, so each refresh adds to what is
     * already shown.
     */
    private var mShopCommentList:MutableList<ShopCommentEntity>? = ArrayList()

    /**
     * Filled from the "id" extra by the generated injector and sent with every shopCommentList
     * request.
     */
    @JvmField
    @Autowired
    var id: Int?= 0

    override fun getClassName(): String {
        return ShopCommentActivity::class.java.name
    }
    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        initData()
        loadData()
    }

    override fun initListener() {
        mBinding?.let {
            it.llBack.setOnClickListener { finish() }
            // Refreshing asks for mPageNumber, so after a first page of results it appends the
            // next page rather than replacing the list.
            it.refreshLayout.setOnRefreshListener { loadData() }
        }
    }

    private fun initData(){
        mBinding?.let {
            val layoutManager = LinearLayoutManager(this)
            // The spacing is 12dp converted to pixels for this screen's density.
            val itemDecoration = SpaceItemDecoration(DisplayUtil.dip2px(this,12f), 0, true)

            it.recyclerView.addItemDecoration(itemDecoration)
            it.recyclerView.layoutManager = layoutManager
            it.recyclerView.adapter = mShopCommentListAdapter
        }
    }

    private fun loadData(){
        mBinding?.let { binding ->
            mViewModel.shopCommentList(id,mPageNumber){
                // 关闭刷新组件
                binding.refreshLayout.finishRefresh()
                it?.list?.let {
                    mShopCommentList?.addAll(it)
                }
                // 刷新列表
                val commentCount = if(it == null || it.list == null) 0 else it.list!!.size
                // An empty or null page leaves the adapter untouched, so the rows already shown
                // stay.
                if(commentCount > 0){
                    mShopCommentListAdapter.refreshAdapter(mShopCommentList)
                }
                // For example, if page 1 returns 10 items, mPageNumber becomes 2. If page 2 then
                // comes back empty, it stays 2, and the next refresh asks for page 2 again.
                if((it?.list?.size ?: 0) > 0){
                    mPageNumber ++
                }
            }
        }
    }

    override fun createView(inflater: LayoutInflater): ActivityShopCommentListBinding {
        return ActivityShopCommentListBinding.inflate(inflater)
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }
}
