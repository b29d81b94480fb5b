/*
 * Runs the home screen. On start it loads the header data with a loading dialog, then resets
 * paging and loads the first page of recommended products. Pull-to-refresh repeats that chain
 * without the dialog, and load-more asks for the next page. mPageNumber is shared by all these
 * callbacks and moves forward only when a page comes back with items.
 */
package com.brilano.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseFragment
import com.brilano.module.databinding.FragmentHomeBinding
import com.brilano.module.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private val mViewModel: HomeViewModel by viewModel()

    private var mPageNumber: Int = 1

    override fun createView(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater, container, false)
    }

    override fun actionsOnViewInflate() {

    }

    /**
     * 首页商品
     */
    private fun homeRecommendList() {
        mViewModel.homeRecommendList(mPageNumber) {
            // Page 1 means this response answers a refresh, so the refresh indicator is closed;
            // any later page answers a load-more.
            if (mPageNumber == 1) {
                mBinding?.viewShop?.finishRefresh()
            } else {
                mBinding?.viewShop?.finishLoad()
            }
            mBinding?.viewShop?.updateHomeUI(it)
            // A null response or null list counts as size 0, so mPageNumber stays the same and the
            // next load-more asks for that page again. Example: page 2 returns 10 items, so the
            // next request is page 3; if it returns none, the request stays at page 2.
            val size = if (it != null && it.list != null) it.list?.size ?: 0 else 0
            if (size > 0) mPageNumber++
        }
    }

    /**
     * 首页头部数据
     */
    private fun homeRefresh(isNeedLoadDialog: Boolean = false) {
        mViewModel.homeData(isNeedLoadDialog) {
            mBinding?.viewShop?.updateHomeTopData(it)
            // The reset runs inside the header callback, so the list reload starts only after the
            // header data has arrived.
            mPageNumber = 1
            homeRecommendList()
        }
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        homeRefresh(true)

        mBinding?.viewShop?.onLoadMore = {
            homeRecommendList()
        }

        mBinding?.viewShop?.onRefreshMore = {
            homeRefresh()
        }
    }

}
