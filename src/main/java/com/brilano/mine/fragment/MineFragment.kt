/*
 * Shows the "mine" page: a profile header, shortcut entries that mostly send logged-out users to
 * the login screen, and a paged recommendation list. updateUser refreshes the header from
 * UserProvider on every resume, so logging in or out elsewhere shows up on return. recommendList
 * loads pages of 12 through MineViewModel, and initFragment fetches the first page. The load-more
 * listener set in initListener fetches each following page, with both calls sharing mPageNumber.
 */
package com.brilano.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brilano.base.BaseFragment
import com.brilano.mine.R
import com.brilano.mine.databinding.FragmentMineBinding
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MineFragment : BaseFragment<FragmentMineBinding>() {
    /**
     * The view model is resolved through Koin on first use, with no locking, so it must first be
     * touched on one thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel<MineViewModel>()
    }

    /**
     * Next page to request; it starts at 1 and is shared by the first load and every load-more.
     */
    private var mPageNumber = 1

    /**
     * isDialog is passed on to the view model; the first load uses true and load-more uses false.
     */
    private fun recommendList(isDialog: Boolean = false) {
        mBinding?.also {
            mViewModel.recommendList(isDialog, mPageNumber, 12) { entity ->
                it.refreshLayout.finishLoadMore()
                val size = entity?.list?.size ?: 0
                // The page advances only when items come back. For example, page 1 with 12 items
                // is shown and the counter becomes 2. An empty page leaves it at 2, so the next
                // load-more asks for the same page. The footer is finished in both cases.
                if (size > 0) {
                    mBinding?.viewShopRecommend?.updateUI(entity?.list)
                    mPageNumber++
                }
            }
        }
    }

    private fun updateUser() {
        mBinding?.also {
            if (UserProvider.instance?.isLogin == true) {
                it.tvName.text = StringUtils.getNotNullParam(UserProvider.instance?.nickName)
                if (!StringUtils.isEmpty(UserProvider.instance?.phone)) {
                    // Masks the middle of the number by keeping the first three characters and
                    // everything from index 7. For an 11-digit number this gives 3 digits, then
                    // "****", then the last 4.
                    it.tvPhone.text =
                        StringUtils.getStringBuilder().append(UserProvider.instance?.phone?.substring(0, 3))
                            .append(
                                "****"
                            ).append(UserProvider.instance?.phone?.substring(7)).toString()
                } else {
                    it.tvPhone.text = ""
                }
            } else {
                it.tvName.text = getString(R.string.app_login)
                it.tvPhone.text = getString(R.string.app_login_desc)
            }
        }
    }

    override fun initFragment(view: View, bundle: Bundle?) {
        mBinding?.also {
            recommendList(true)
        }
    }

    override fun initListener() {
        mBinding?.also {
            it.llAll.setOnClickListener {
                if (UserProvider.instance?.isLogin == true) {
                    KRouter.push("/module_order/order_list")
                } else {
                    KRouter.push("/module_login/union_login_activity")
                }
            }

            it.llUserInfo.setOnClickListener {
                // A null UserProvider instance gives null here, not false, so nothing happens in
                // that case.
                if (UserProvider.instance?.isLogin == false) {
                    KRouter.push("/module_login/union_login_activity")
                }
            }

            // Each child's position in llOrder is sent as currentPage, so reordering the children
            // changes which page each one opens.
            for (index in 0 until it.llOrder.childCount) {
                it.llOrder.getChildAt(index).setOnClickListener {
                    if (UserProvider.instance?.isLogin == true) {
                        KRouter.push("/module_order/order_list", mapOf("currentPage" to index))
                    } else {
                        KRouter.push("/module_login/union_login_activity")
                    }
                }
            }

            it.llShopCar.setOnClickListener {
                if (UserProvider.instance?.isLogin == true) {
                    KRouter.push("/module_shop/shop_car")
                } else {
                    KRouter.push("/module_login/union_login_activity")
                }
            }
            it.llService.setOnClickListener {
                if (UserProvider.instance?.isLogin == true) {
                    KRouter.push("/module_chat/chat_service_activity")
                } else {
                    KRouter.push("/module_login/union_login_activity")
                }
            }
            it.llSetting.setOnClickListener {
                KRouter.push("/module_mine/system_setting_activity")
            }

            it.refreshLayout.setOnLoadMoreListener {
                recommendList(false)
            }
        }
    }

    /**
     * Runs the header refresh on every return to the page, not just on creation.
     */
    override fun onResume() {
        super.onResume()
        updateUser()
    }

    override fun actionsOnViewInflate() {

    }

    override fun createView(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater, container, false)
    }

    fun onClick(view: View) {
    }
}
