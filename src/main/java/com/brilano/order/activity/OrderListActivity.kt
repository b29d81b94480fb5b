/*
 * Shows orders across six tabbed pages, each an OrderListFragment built with its page index, in a
 * ViewPager linked to an XTabLayout. initActivity builds the adapter, opens the page given by
 * currentPage and gives every tab a custom view whose text colour marks selection. initListener
 * keeps those colours in sync as tabs change and posts each search-text change to the default
 * EventBus. Fragments are kept in a soft-referenced cache that onDestroy empties.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.androidkun.xtablayout.XTabLayout
import com.brilano.base.BaseActivity
import com.brilano.order.R
import com.brilano.order.databinding.ActivityOrderListBinding
import com.brilano.order.entity.event.OrderSearchEventEntity
import com.brilano.order.fragment.OrderListFragment
import java.lang.ref.SoftReference
import org.greenrobot.eventbus.EventBus

/**
 * 订单列表
 */
@Route(path = "/module_order/order_list")
class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {
    override fun getClassName(): String {
        return OrderListActivity::class.java.name
    }

    private var mPagerAdapter: FragmentPagerAdapter? = null


    /**
     * The array order fixes the tab order, and its six entries must match getCount.
     */
    private val title by lazy {
        arrayOf(
            getString(R.string.mine_pay),
            getString(R.string.mine_send),
            getString(R.string.mine_receive),
            getString(R.string.mine_comment),
            getString(R.string.mine_finish),
            getString(R.string.mine_recall),
        )
    }

    /**
     * Starts at 0, the first tab. It indexes both pages and tab colours, so it is expected to be
     * within 0..5.
     */
    @JvmField
    @Autowired(name = "currentPage")
    var currentPage = 0


    // Fragments are cached per position in a soft-referenced map
    private var fragmentCache: SoftReference<SparseArray<Fragment>>? = null
    /**
     * Rebuilds the map when it is missing or has been reclaimed, then returns the cached fragment
     * or creates one. For example, the first call for position 2 creates OrderListFragment(2) and
     * stores it, and a later call returns that same instance while the map survives.
     */
    private fun getFragment(position: Int): Fragment {
        if (null == fragmentCache || null == fragmentCache!!.get()) {
            val sparseArray = SparseArray<Fragment>()
            fragmentCache = SoftReference(sparseArray)
        }

        return if (fragmentCache?.get()?.get(position) != null) {
            // The elvis fallback covers the map being reclaimed between the check and this read.
            // The new fragment made there is not cached.
            fragmentCache?.get()?.get(position) ?: OrderListFragment(position)
        } else {
            val fragment = OrderListFragment(position)
            fragmentCache?.get()?.put(position, fragment)
            fragment
        }
    }

    override fun initActivity(bundle: Bundle?) {
        mBinding?.let { binding ->
            mPagerAdapter = object :
                FragmentPagerAdapter(
                    supportFragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                ) {
                // FragmentPagerAdapter asks for an item only when its FragmentManager holds no
                // fragment for that position.
                override fun getItem(position: Int): Fragment {
                    return getFragment(position)
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return title[position]
                }

                override fun getCount(): Int {
                    // This is hard-coded and must equal title.size, or getPageTitle and the tab
                    // loop go out of range.
                    return 6
                }
            }
            binding.viewPager.adapter = mPagerAdapter

            binding.viewPager.currentItem = currentPage

            // A limit of 6 keeps every page alive. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            // only the visible page is resumed.
            binding.viewPager.offscreenPageLimit = 6

            // This creates one tab per adapter page, so the custom views below can be attached by
            // index.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            for (i in title.indices) {
                val view =
                    LayoutInflater.from(this@OrderListActivity)
                        .inflate(R.layout.item_order_tab, null)
                val tabTextView: TextView = view.findViewById<TextView>(R.id.title_text)!!
                tabTextView.text = title[i]
                // The initial colours come from currentPage: color_FF3530 for the opening tab and
                // color_333333 for the others.
                if (i == currentPage) {
                    tabTextView.setTextColor(
                        ContextCompat.getColor(
                            this@OrderListActivity,
                            R.color.color_FF3530
                        )
                    )
                } else {
                    tabTextView.setTextColor(
                        ContextCompat.getColor(
                            this@OrderListActivity,
                            R.color.color_333333
                        )
                    )
                }
                // getTabAt returns null for an index with no tab, and that tab is then skipped.
                binding.tabLayout.getTabAt(i)?.setCustomView(view)
            }
        }

    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener {
                finish()
            }

            binding.tabLayout.setOnTabSelectedListener(object :
                XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.Tab) {
                    // Selecting a tab moves the pager, and the selected tab's text is recoloured
                    // to match.
                    binding.viewPager.currentItem = tab.position
                    val titleText =
                        tab.customView?.findViewById<TextView>(R.id.title_text)
                    titleText?.setTextColor(
                        ContextCompat.getColor(
                            this@OrderListActivity,
                            R.color.color_FF3530
                        )
                    )
                }

                override fun onTabUnselected(tab: XTabLayout.Tab) {
                    val titleText =
                        tab.customView?.findViewById<TextView>(R.id.title_text)
                    titleText?.setTextColor(
                        ContextCompat.getColor(
                            this@OrderListActivity,
                            R.color.color_333333
                        )
                    )
                }

                // Reselecting the current tab does nothing.
                override fun onTabReselected(tab: XTabLayout.Tab) {
                }

            })

            // Each text change posts a new OrderSearchEventEntity carrying the current text.
            binding.etvSearch.setOnChangeTextCallback { text ->
                EventBus.getDefault().post(OrderSearchEventEntity(text))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map is emptied first, then the soft reference is cleared and dropped, so the cached
        // fragments are no longer held here.
        fragmentCache?.get()?.clear()
        fragmentCache?.clear()
        fragmentCache = null
    }


    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityOrderListBinding {
        return ActivityOrderListBinding.inflate(layoutInflater)
    }
}
