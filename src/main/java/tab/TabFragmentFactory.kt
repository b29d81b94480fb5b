/*
 * Lazily created singleton mapping bottom-tab positions to newly built fragments; release drops
 * the shared instance so the next getInstance builds another.
 */
package tab

import androidx.fragment.app.Fragment
import com.brilano.mine.fragment.MineFragment
import com.brilano.module.fragment.HomeFragment
import com.brilano.module.fragment.MonthPayFragment
import com.brilano.module.fragment.SortFragment

/**
 * 主页底部导航的页面：商城、排行、月付、我的，顺序与菜单一致。每次给出新的页面实例。
 */
class TabFragmentFactory private constructor() {

    fun getFragment(position: Int): Fragment {
        // Positions 0 to 2 map in menu order; any other value, negative or past 3, falls to the
        // last page.
        return when (position) {
            0 -> HomeFragment()
            1 -> SortFragment()
            2 -> MonthPayFragment()
            else -> MineFragment()
        }
    }

    fun getCount(): Int = TAB_COUNT

    fun release() {
        factory = null
    }

    companion object {
        private const val TAB_COUNT = 4
        private var factory: TabFragmentFactory? = null

        @Synchronized
        fun getInstance(): TabFragmentFactory {
            return factory ?: TabFragmentFactory().also { factory = it }
        }
    }
}
