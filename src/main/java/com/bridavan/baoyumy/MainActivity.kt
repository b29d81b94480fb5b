/*
 * Main screen that hosts tab fragments in a ViewPager2 driven by a bottom navigation bar. Swiping
 * is disabled, so pages change only through navigation selections. Pages come from
 * TabFragmentFactory, which is released together with AppServices when the activity is destroyed.
 * During setup the view model fetches the default shop address, and DefaultAddressSaver stores it
 * on the UserProvider.
 */
package com.bridavan.baoyumy

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bridavan.baoyumy.databinding.ActivityMainBinding
import com.bridavan.baoyumy.viewmodel.MainViewModel
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseActivity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.provider.UserProvider
import com.brilano.utils.StringUtils
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import services.AppServices
import tab.TabFragmentFactory

@Route(path = "/module_main/main_activity")
class MainActivity : BaseActivity<ActivityMainBinding>(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    private val viewModel: MainViewModel by viewModel()

    override fun createView(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun getClassName(): String {
        return MainActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // Setup is skipped entirely when no binding exists.
        if (mBinding == null) return

        mBinding?.bottomNavigation?.apply {
            // A null tint lets the menu icons show their own colors instead of the theme tint.
            itemIconTintList = null
        }

        mBinding?.viewPager?.apply {
            isUserInputEnabled = false
            // From page 0, pages 1 to 3 are kept alongside it, so with four tabs none is recreated
            // when switching.
            offscreenPageLimit = 3//预加载3个页面
            adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun createFragment(position: Int): Fragment {
                    return TabFragmentFactory.getInstance().getFragment(position)
                }

                override fun getItemCount(): Int {
                    return TabFragmentFactory.getInstance().getCount()
                }
            }
        }

        // Mall is the default tab and matches page 0 in onNavigationItemSelected.
        mBinding?.bottomNavigation?.selectedItemId = R.id.navigation_mall
        mBinding?.viewPager?.setCurrentItem(0, false)

        viewModel.shopDefaultAddress(DefaultAddressSaver)
    }

    override fun initListener() {
        mBinding?.bottomNavigation?.setOnNavigationItemSelectedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        AppServices.release()

        TabFragmentFactory.getInstance().release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes every tracked activity, and super then handles the key as usual for this
        // one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStackManager.finishAll()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Menu ids map to fixed page indices 0 to 3, which must match the order in which
        // TabFragmentFactory returns fragments. Unknown ids return false, so the item is not shown
        // as selected.
        when (item.itemId) {
            R.id.navigation_mall -> {
                mBinding?.viewPager?.setCurrentItem(0, false)
            }

            R.id.navigation_category -> {
                mBinding?.viewPager?.setCurrentItem(1, false)
            }

            R.id.navigation_install -> {
                mBinding?.viewPager?.setCurrentItem(2, false)
            }

            R.id.navigation_mine -> mBinding?.viewPager?.setCurrentItem(3, false)

            else -> {
                return false
            }
        }
        return true
    }

    override fun translucentStatusBar() = true

    override fun onResume() {
        super.onResume()

        finishCurrentHiddenActivity()
    }

    /**
     * This is a stateless singleton callback, so it holds no reference to the activity.
     */
    private object DefaultAddressSaver : (ShopAddressEntity?) -> Unit {

        override fun invoke(entity: ShopAddressEntity?) {
            UserProvider.instance?.apply {
                // Concatenates province, city, district and detail with no separator. Each part
                // goes through getNotNullParam, so null parts and a null entity are normalized the
                // same way.
                userDefaultDetailAddress = StringUtils.getNotNullParam(
                    StringUtils.getStringBuilder()
                        .append(StringUtils.getNotNullParam(entity?.province))
                        .append(StringUtils.getNotNullParam(entity?.city))
                        .append(StringUtils.getNotNullParam(entity?.district))
                        .append(StringUtils.getNotNullParam(entity?.detail))
                        .toString()
                )

                userDefaultDetailAddressId = StringUtils.getNotNullParam(entity?.id)
            }
        }
    }
}
