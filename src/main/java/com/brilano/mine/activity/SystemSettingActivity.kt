/*
 * Builds the settings menu as a flat list from mSystemData, choosing each row's kind from its
 * string, and binds the list to SystemSettingAdapter. Clicks are dispatched by list position, so
 * the order of mSystemData, plus the two rows added for a logged-in user, fixes which route each
 * position opens. For a logged-in user a logout row calls MineViewModel.loginOut and then opens
 * the login route. onResume removes that row and its spacer again if the user is later found
 * logged out. mDataList is shared by setup, the click positions and onResume.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.adapter.SystemSettingAdapter
import com.brilano.mine.databinding.ActivitySystemSettingBinding
import com.brilano.mine.entity.SystemSettingEntity
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/module_mine/system_setting_activity")
class SystemSettingActivity : BaseActivity<ActivitySystemSettingBinding>() {

    /**
     * Resolved through Koin on first access; only the logout click uses it.
     */
    private val mViewModel: MineViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MineViewModel>()
    }

    private val mSystemSettingAdapter: SystemSettingAdapter by lazy {
        SystemSettingAdapter(this, 0)
    }
    /**
     * Text of the logout row; onResume finds the row by comparing each entry's content against it.
     */
    private val LOGIN_OUT = "退出登录";
    /**
     * Order matters: each index here equals the click position handled in initListener, so 0 opens
     * the address list and 12 opens the about page. Reordering the array requires updating the
     * when branches.
     */
    private val mSystemData = arrayOf("收货地址", "", "账号与安全", "", "注册协议", "/",
            "隐私协议", "/", "个人隐私共享清单", "/", "个人隐私收集清单", "", "关于我们")

    private val mDataList:MutableList<SystemSettingEntity> = mutableListOf()

    override fun getClassName() = SystemSettingActivity::class.java.name

    override fun isShouldRegisterEventBus() = true

    override fun translucentStatusBar() = true

    override fun createView(layoutInflater: LayoutInflater) = ActivitySystemSettingBinding.inflate(layoutInflater)

    override fun initActivity(bundle: Bundle?) {
        mBinding?.run {
            recyclerContent.run {
                // "/" marks a divider line, an empty entry a section header
                for (i in mSystemData.indices) {
                    if (mSystemData[i] == "/") {
                        mDataList.add(SystemSettingEntity(mSystemData[i], SystemSettingAdapter.SYSTEM_VIEW_LINE_TYPE))
                    } else {
                        mDataList.add(SystemSettingEntity(mSystemData[i], if (StringUtils.isEmpty(mSystemData[i])) SystemSettingAdapter.SYSTEM_VIEW_SPACE_TYPE else SystemSettingAdapter.SYSTEM_VIEW_CONTENT_TYPE))
                    }
                }
                val userProvider = UserProvider.instance
                // Positions 13 (spacer) and 14 (logout) exist only for a logged-in user, which
                // brings the 13 array entries to 15 rows. A null provider counts as logged out.
                if(userProvider?.isLogin ?: false) {
                    mDataList.add(SystemSettingEntity("", SystemSettingAdapter.SYSTEM_VIEW_SPACE_TYPE))
                    mDataList.add(SystemSettingEntity(LOGIN_OUT, SystemSettingAdapter.SYSTEM_VIEW_LOGIN_TYPE))
                }
                layoutManager = LinearLayoutManager(this@SystemSettingActivity)
                adapter = mSystemSettingAdapter
                mSystemSettingAdapter.refreshAdapter(mDataList)
            }
        }
    }

    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener {
                finish()
            }
            // position is the row index in mDataList. Odd positions are dividers or spacers and
            // match no branch, so clicking them does nothing.
            mSystemSettingAdapter.setOnItemClickListener { view, position, entity, localType ->
                when (position) {
                    0 -> {
                        KRouter.push("/module_order/shop_address_list", true)
                    }
                    2 -> {
                        KRouter.push("/module_mine/account_safe_activity", true)
                    }
                    4 -> {
                        // Each agreement page opens CommonWebViewActivity with "url" and "title"
                        // extras, which its injector copies into the activity's fields.
                        KRouter.push("/module_mine/common_web_activity", mapOf(
                            "url" to "https://mall.example/zc.html",
                            "title" to "注册协议"
                        ))
                    }
                    6 -> {
                        KRouter.push("/module_mine/common_web_activity", mapOf(
                            "url" to "https://www.mall.example/ys.html",
                            "title" to "隐私协议"
                        ))
                    }
                    8 -> {
                        KRouter.push("/module_mine/common_web_activity", mapOf(
                            "url" to "https://www.mall.example/gxqd.html",
                            "title" to "个人隐私共享清单"
                        ))
                    }
                    10 -> {
                        KRouter.push("/module_mine/common_web_activity", mapOf(
                            "url" to "https://www.mall.example/gxqd.html",
                            "title" to "个人隐私收集清单"
                        ))
                    }
                    12 -> {
                        KRouter.push("/module_mine/about_mine_activity", true)
                    }
                    // Login state is checked again at click time. Inside loginOut's callback,
                    // finishCurrentHiddenActivity and finish run before the login route is pushed.
                    14 -> {
                        val userProvider = UserProvider.instance
                        if(userProvider?.isLogin ?: false) {
                            mViewModel.loginOut {
                                finishCurrentHiddenActivity()
                                finish();
                                KRouter.push("/module_login/union_login_activity")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val userProvider = UserProvider.instance
        // Rows are removed only when the provider is non-null and reports logged out. A logged-in
        // user or a missing provider leaves the list as is.
        if(userProvider != null && !userProvider.isLogin) {
            for (i in 0 until mDataList.size) {
                if(mDataList[i]?.content == LOGIN_OUT) {
                    // remove the logout entry and the header above it
                    mDataList.removeAt(i)
                    // Removing index i first leaves the spacer at i - 1 untouched. With logout at
                    // 14, the spacer at 13 is removed next and the list returns to 13 rows.
                    mDataList.removeAt(i - 1)
                    mSystemSettingAdapter.refreshAdapter(mDataList)
                    // The loop range was fixed from the original size, so without break the next
                    // pass would index past the shortened list, for example index 13 in a 13-row
                    // list.
                    break
                }
            }
        }
    }

    override fun onNoFirstResume() {}

}
