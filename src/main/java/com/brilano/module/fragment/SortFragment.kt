/*
 * Shows a paged sort list from HomeViewModel.sortShopList. The first page loads in initFragment,
 * and initListener wires load-more and refresh. mPageNumber is shared by these paths: it moves
 * forward only on a non-empty page and goes back to 1 on refresh.
 */
package com.brilano.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseFragment
import com.brilano.module.databinding.FragmentSortBinding
import com.brilano.module.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SortFragment : BaseFragment<FragmentSortBinding>() {

    private val mViewModel: HomeViewModel by viewModel()

    private var mPageNumber: Int = 1

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSortBinding {
        return FragmentSortBinding.inflate(inflater, container, false)
    }

    private fun homeSortListData() {
        mViewModel.sortShopList(mPageNumber) {
            if (mPageNumber == 1) {
                mBinding?.viewSortList?.finishRefresh()
            } else {
                mBinding?.viewSortList?.finishLoad()
            }
            // The first argument is true for page 1 or below, so the view can tell a fresh first
            // page from an added page.
            mBinding?.viewSortList?.updateSortListData(mPageNumber <= 1,it)
            // A null response or null list gives size 0 and leaves mPageNumber unchanged, so the
            // next load-more asks for the same page again. Example: page 1 with 20 items moves the
            // next request to page 2.
            val size = if (it != null && it.list != null) it.list?.size ?: 0 else 0
            if (size > 0) mPageNumber++
        }
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        homeSortListData()
    }

    override fun onFirstResume() {

    }

    override fun initListener() {
        mBinding?.let {
            it.viewSortList.onLoadMore = {
                homeSortListData()
            }
            // The page is reset before the request, so the callback sees page 1 and closes the
            // refresh indicator, not the load-more one.
            it.viewSortList.onRefreshMore = {
                mPageNumber = 1
                homeSortListData()
            }
        }
    }

    override fun actionsOnViewInflate() {

    }

}
